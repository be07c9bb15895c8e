// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: a guide overlay over the
// host's window that darkens everything but the highlighted views and shows a tip layout beside them.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
