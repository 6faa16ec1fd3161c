/*
 * Shows a single account card at the top of a menu list: a logged-in block with avatar and name or
 * a login prompt, plus a premium panel. The adapter reads the current account from AccountManager
 * when built and registers observers on account updates and on ConnectionState.activeLive. Each
 * bind goes through MemberHolder.refresh, which first redraws the premium panel from
 * ConnectionState.active and then picks the logged-in or logged-out block from premiumInfo. Click
 * handling for login, logout and the premium panel is attached once, when a holder is created.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.anim.ViewAnimUtil
import app.binding.MemberCardBinding
import app.challenge.PromptClickListener
import app.click.ClickDebouncer
import app.core.suppliers.AccountManager
import app.dialog.ConfirmDialog
import app.dispatch5.DispatchObserver
import androidx.lifecycle.Observer
import app.downloads.ConnectionState
import app.image.AvatarTransformation
import app.member.ui.MemberStatusUtils
import app.reward.ClickHandler
import app.ui.callbacks.ResultSupplier
import app.ui.listeners.ActionClickListener
import app.ui.observers.FamilyObserver
import account.db.UserAccount
import com.bumptech.glide.Glide
import selnevia.instagram.video.downloader.photo.R
import selnevia.instagram.video.downloader.photo.main.MainActivity

class MemberCardAdapter(val activity: MainActivity, resultSupplier: () -> Any?) : RecyclerView.Adapter<MemberCardAdapter.MemberHolder>() {
    /**
     * Holder from the most recent bind; with one item this is the card currently on screen.
     */
    var currentHolder: MemberCardAdapter.MemberHolder? = null
    /**
     * Optional confirmation dialog; dismissDialog only touches it when it is set and showing.
     */
    var dialog: ConfirmDialog? = null
    val userListener = DispatchObserver(
        this,
        2
    )
    /**
     * Account shown by the card; null selects the login prompt in refresh.
     */
    var premiumInfo: UserAccount? = null
    val expiryListener: FamilyObserver = FamilyObserver(
        this,
        2
    )

    /**
     * Runs after the fields above, so the listener getter already returns a built observer when it
     * is registered here.
     */
    init {
        this.premiumInfo = AccountManager.currentAccount
        AccountManager.accountUpdates.observe(this.listener)
        ConnectionState.activeLive.observeForever(this.expiryListener)
    }

    /**
     * Safe to call when no dialog was ever created or it is already hidden.
     */
    fun dismissDialog() {
        if (this.dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /** The account observer registered at build, for its removal when the home screen ends. */
    @Suppress("UNCHECKED_CAST")
    val listener: Observer<UserAccount>
        get() = userListener as Observer<UserAccount>

    /** Hides the card's dialog when the home screen ends. */
    fun close() = dismissDialog()

    /**
     * The card is always exactly one row.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        // Stored before refresh so the current holder matches the row just bound.
        currentHolder = holder
        holder.refresh()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder = MemberHolder(
        DataBindingUtil.inflate<MemberCardBinding>(
            LayoutInflater.from(
                parent.getContext()
            ), R.layout.item_member_card, parent, false, null
        )
    )

    /**
     * Click listeners are attached in init, so each holder gets them once no matter how often it
     * is rebound.
     */
    inner class MemberHolder(val binding: MemberCardBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            this.bindStaticViews()

            ViewAnimUtil.addTouchAnimation(binding.clHeadContent)

            // The login prompt, logout icon and premium panel each get their own listener, all
            // passing 500 as the debounce value.
            ClickDebouncer.debounce(
                500,
                ActionClickListener(
                    this@MemberCardAdapter,
                    7
                ),
                binding.clNoLogin
            )

            ClickDebouncer.debounce(
                500,
                ClickHandler(
                    this@MemberCardAdapter,
                    8
                ),
                binding.ivLogout
            )

            ClickDebouncer.debounce(
                500,
                PromptClickListener(
                    this@MemberCardAdapter,
                    9
                ),
                binding.clPremium
            )
        }

        // Redraws the premium panel first, then switches between the logged-in and login-prompt
        // blocks based on premiumInfo.
        fun refresh() {
            this.bindStaticViews()

            val account = premiumInfo
            if (account != null) {
                binding.clLoggedIn.setVisibility(View.VISIBLE)
                binding.clNoLogin.setVisibility(View.GONE)

                // The default avatar is shown while loading and when the load fails, for example
                // when userProfileUrl is empty.
                Glide.with(activity)
                    .load(account.userProfileUrl)
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default).transform(
                        AvatarTransformation()
                    ).into(binding.ivAvatar)

                // The name shown is fullName when it is non-null and non-empty, otherwise
                // userName.
                val nickname = if (account.fullName != null && !account.fullName!!.isEmpty()) account.fullName else account.userName
                binding.tvUsername.setText(nickname)
            } else {
                binding.clLoggedIn.setVisibility(View.GONE)
                binding.clNoLogin.setVisibility(View.VISIBLE)
            }
        }

        // The local premiumInfo here is the ConnectionState.active flag, not the account field of
        // the adapter.
        fun bindStaticViews() {
            binding.clPremium.setVisibility(View.VISIBLE)

            val premiumInfo = ConnectionState.active

            // When active, the title comes from MemberStatusUtils' product name resource;
            // otherwise the generic prompt title is shown.
            val titleText = if (premiumInfo)
                this.itemView.getContext().getString(MemberStatusUtils.getProductNameRes())
            else
                activity.getString(R.string.tv_prompt_title)

            binding.tvPremiumTitle.setText(titleText)

            val bean = MemberStatusUtils.getMemberExpires()
            if (bean != null) {
                itemView.getContext().getString(
                    bean.preValueInt,
                    bean.placeholderContent
                )
            }

            // When active there is no expiry text, so the expiry view is hidden; when inactive it
            // shows the prompt_title string.
            val expiryText = if (premiumInfo) null else activity.getString(
                R.string.prompt_title
            )

            val expiryView = binding.tvPremiumExpiry
            if (expiryText == null || expiryText.isEmpty()) {
                expiryView.setVisibility(View.GONE)
            } else {
                expiryView.setVisibility(View.VISIBLE)
                expiryView.setText(expiryText)
            }

            val background = R.drawable.bg_prompt

            binding.clPremium.setBackgroundResource(background)

            // The icon follows the same active flag as the title and expiry text.
            binding.ivPremiumIcon.setImageResource(if (premiumInfo) R.drawable.ic_vip else R.drawable.ic_vip_normal)
        }
    }
}
