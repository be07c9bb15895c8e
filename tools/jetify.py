#!/usr/bin/env python3
"""Rewrites the Android Support Library names in extracted AARs' classes.jar to their AndroidX names
(what Android's Jetifier does at build time), for the AARs that Maven Central serves only in their
support-library form (SmartRefreshLayout's kernel). Only CONSTANT_Utf8 entries of the class files change;
a jar that names no support class is left as it is, so running it again changes nothing.

usage: jetify.py EXTRACTED_AAR_DIR...   (each DIR/classes.jar)"""
import io
import re
import struct
import sys
import zipfile

CLASSES = {
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/view/NestedScrollingChildHelper": "androidx/core/view/NestedScrollingChildHelper",
    "android/support/v4/view/NestedScrollingChild": "androidx/core/view/NestedScrollingChild",
    "android/support/v4/view/NestedScrollingParentHelper": "androidx/core/view/NestedScrollingParentHelper",
    "android/support/v4/view/NestedScrollingParent": "androidx/core/view/NestedScrollingParent",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
}
PACKAGES = {"android/support/annotation/": "androidx/annotation/"}

# Longest names first, so NestedScrollingChildHelper is not taken for NestedScrollingChild; a name must
# end where a class name ends. Dotted forms (reflection strings) are mapped the same way.
_RULES = []
for old, new in sorted(CLASSES.items(), key=lambda kv: -len(kv[0])):
    for sep in "/.":
        _RULES.append((re.compile(re.escape(old.replace("/", sep)) + r"(?![A-Za-z0-9_])"), new.replace("/", sep)))
for old, new in PACKAGES.items():
    for sep in "/.":
        _RULES.append((re.compile(re.escape(old.replace("/", sep))), new.replace("/", sep)))


def map_text(text):
    for pattern, new in _RULES:
        text = pattern.sub(new, text)
    return text


def map_class(data):
    """The class file with its Utf8 constants mapped; the rest is copied byte for byte."""
    count = struct.unpack(">H", data[8:10])[0]
    out = io.BytesIO()
    out.write(data[:10])
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            # Modified UTF-8; the names mapped are ASCII, so decoding with surrogates keeps every byte.
            text = raw.decode("utf-8", "surrogateescape")
            mapped = map_text(text).encode("utf-8", "surrogateescape")
            out.write(b"\x01" + struct.pack(">H", len(mapped)) + mapped)
            pos += 3 + length
            index += 1
        else:
            size = sizes[tag]
            out.write(data[pos:pos + 1 + size])
            pos += 1 + size
            index += 2 if tag in (5, 6) else 1
    out.write(data[pos:])
    return out.getvalue()


def jetify_jar(path):
    with zipfile.ZipFile(path) as jar:
        entries = [(info, jar.read(info.filename)) for info in jar.infolist()]
    if not any(b"android/support/" in body or b"android.support." in body
               for info, body in entries if info.filename.endswith(".class")):
        return False
    mapped = []
    for info, body in entries:
        if info.filename.endswith(".class"):
            body = map_class(body)
            left = re.search(rb"android[/.]support[/.][A-Za-z0-9/._$]+", body)
            if left:
                sys.exit("jetify: %s %s still names %s" % (path, info.filename, left.group().decode()))
        mapped.append((info, body))
    with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as jar:
        for info, body in mapped:
            jar.writestr(info, body)
    return True


if __name__ == "__main__":
    for directory in sys.argv[1:]:
        jar = directory + "/classes.jar"
        if jetify_jar(jar):
            print("jetified " + jar)
