package selnevia.instagram.video.downloader.photo.view.activity

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.downloads.DownloadsFragment

/*
 * The download history's calls under the names it uses, each the member of the class it is
 * called on.
 */

/** Told whether any item of the page shown is checked ([DownloadsFragment.onSelectionChanged]). */
var DownloadsFragment.selectionListener: ((Boolean) -> Unit)?
    get() = onSelectionChanged
    set(value) {
        onSelectionChanged = value
    }

/** Told the number of checked items of the page shown ([DownloadsFragment.pageCallback]). */
var DownloadsFragment.itemClickListener: ((Int) -> Unit)?
    get() = pageCallback
    set(value) {
        pageCallback = value
    }

/** [ViewDataBinding.setLifecycleOwner] under the build's name. */
fun ViewDataBinding.E(owner: LifecycleOwner) = setLifecycleOwner(owner)
