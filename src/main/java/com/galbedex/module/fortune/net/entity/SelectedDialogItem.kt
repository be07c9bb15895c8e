package com.galbedex.module.fortune.net.entity
import android.graphics.drawable.Drawable

/** An entry of a picker dialog: shown title, kept key and icon. */
data class SelectedDialogItem(var title: String? = null, var key: String? = null, var iconRes: Int = 0, var iconDrawable: Drawable? = null)
