/*
 * Builds a message dialog fragment whose title, body and button texts travel in its arguments
 * bundle, while the confirm and cancel callbacks are held only as fields. newInstance fills both.
 * setupViews reads the bundle, hides each text view whose string is null or empty, and makes each
 * button run its callback and then dismiss. A fragment recreated from its arguments alone has both
 * callbacks null, so a tap then only dismisses.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import app.binding.QuadTextBinding
import app.dialog2.BaseSizedDialogFragment
import app.ext.clicks

class MessageDialog3 : BaseSizedDialogFragment<ViewDataBinding>() {

    @JvmField
    var onConfirm: ((MessageDialog3) -> Unit)? = null
    @JvmField
    var onCancel: ((MessageDialog3) -> Unit)? = null

    override fun isDialogCancelable(): Boolean {
        // Bundle.getBoolean returns false for a missing key, so the true fallback applies only
        // when arguments is null; arguments that lack the key give false.
        return arguments?.getBoolean("cancelable") ?: true
    }

    override fun isDialogCanceledOnTouchOutside(): Boolean {
        return arguments?.getBoolean("canceled_on_touch_outside") ?: true
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Inflated without attaching to container and tied to the view's lifecycle rather than the
        // fragment's. The declared return type is ViewDataBinding, which is why setupViews casts
        // back to QuadTextBinding.
        return QuadTextBinding.inflate(inflater, container, false).apply {
            setLifecycleOwner(viewLifecycleOwner)
        }
    }

    override fun setupViews() {
        // With null arguments nothing below runs: the texts keep their layout defaults and no
        // click handler is set.
        arguments?.let {args->
            val autoClose = args.getBoolean("auto_close",true)
            val title = args.getString("title")
            (binding as QuadTextBinding).tvTitle.text = title
            // A null or empty string hides the view; for example, a title of "" sets it to GONE.
            title.isNullOrEmpty().let { titleEmpty->
                (binding as QuadTextBinding).tvTitle.visibility = if (titleEmpty) View.GONE else View.VISIBLE
            }

            val content = args.getString("content")
            (binding as QuadTextBinding).tvContent.text = content
            content.isNullOrEmpty().let { contentEmpty ->
                (binding as QuadTextBinding).tvContent.visibility = if (contentEmpty) View.GONE else View.VISIBLE
            }

            val confirmText = args.getString("confirm_text")
            (binding as QuadTextBinding).tvConfirm.text = confirmText
            // A hidden confirm view still gets its click handler below.
            confirmText.isNullOrEmpty().let {confirmEmpty ->
                (binding as QuadTextBinding).tvConfirm.visibility = if (confirmEmpty) View.GONE else View.VISIBLE
            }

            (binding as QuadTextBinding).tvConfirm.clicks {
                // The callback runs first, and dismissal follows only when auto_close is true.
                // dismissAllowingStateLoss avoids the exception that dismiss raises after state
                // has been saved.
                onConfirm?.invoke(this@MessageDialog3)
                if (autoClose) dismissAllowingStateLoss()
            }

            val cancelText = args.getString("cancel_text")
            (binding as QuadTextBinding).tvCancel.text = cancelText
            cancelText.isNullOrEmpty().let { cancelEmpty ->
                (binding as QuadTextBinding).tvCancel.visibility = if (cancelEmpty) View.GONE else View.VISIBLE
            }
            (binding as QuadTextBinding).tvCancel.clicks {
                onCancel?.invoke(this@MessageDialog3)
                if (autoClose) dismissAllowingStateLoss()
            }
        }
    }

    companion object Factory{
        fun newInstance(title: String? = null,
                        content: String?,
                        confirmText: String?,
                        cancelText: String? = null,
                        onConfirm: ((MessageDialog3) -> Unit)?,
                        onCancel: ((MessageDialog3) -> Unit)? = null,
                        cancelable: Boolean = true): MessageDialog3 {
            // These keys must match the ones read in setupViews and in the two overrides. This
            // factory always sets canceled_on_touch_outside and auto_close to true.
            val args = bundleOf(
                "title" to title,
                "content" to content,
                "confirm_text" to confirmText,
                "cancel_text" to cancelText,
                "canceled_on_touch_outside" to true,
                "cancelable" to cancelable,
                "auto_close" to true
            )
            return MessageDialog3().apply {
                arguments = args
                this.onConfirm = onConfirm
                this.onCancel = onCancel
            }
        }
    }
}
