/*
 * Shows up to eight suggested user profiles, plus one ad slot at the last position when
 * AdCacheManager holds an ad under the key used here. Item count and view type both query the
 * cache on each call, so the slot appears or disappears with the cached ad. User rows bind avatar,
 * name, a platform icon and first-row markers from profiles. Ad holders are remembered when bound
 * and cleared when recycled.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.action.EventHandler
import ads2.AdCacheManager
import config.visit.ConfigRepoProvider
import events.EventBus
import app.image.AvatarTransformation
import app.ui.callbacks.ResultSupplier
import com.synerix.android.ump.ins.data.InsUserProfile
import com.bumptech.glide.Glide
import selnevia.instagram.video.downloader.photo.R
import java.util.ArrayList

class SuggestedUsersAdapter(
    val clickListener: EventHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val profiles = ArrayList<InsUserProfile>()
    /**
     * Last ad holder bound; only onBindViewHolder assigns it.
     */
    var loadingHolder: LoadingViewHolder? = null // 当前绑定的广告占位符

    override fun getItemCount(): Int {
        // 逻辑：正常用户列表大小 + (如果有广告则 +1)，但最大不超过 8
        val hasAd = AdCacheManager.getCachedAd("ad_icon_home_frequently") != null

        // Capped at 8 in total: 9 profiles plus an ad give 10, reported as 8, so position 7 is the
        // ad slot and profiles from index 7 on are not shown.
        val count = profiles.size + (if (hasAd) 1 else 0)
        return if (count > 8) 8 else count
    }

    override fun getItemViewType(position: Int): Int {
        // 逻辑：如果是最后一项，且当时存在广告 -> 返回类型 1 (广告占位)
        val isAdPosition = (position == itemCount - 1)
        // The cache is queried again here, so the slot's type follows whether the ad is present at
        // this moment.
        return if (isAdPosition && AdCacheManager.getCachedAd("ad_icon_home_frequently") != null) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            // 保存广告占位符的引用
            loadingHolder = holder
            return
        }

        if (holder is UserViewHolder) {
            val profile = profiles[position]
            holder.profile = profile

            Glide.with(holder.itemView.context)
                .load(profile.profilePicUrl)
                .transform(AvatarTransformation())
                .placeholder(R.drawable.ic_feed_avatar_default)
                .into(holder.avatar)

            // Falls back to fullName when userName is null or empty.
            val showName = if (!profile.userName.isNullOrEmpty()) {
                profile.userName
            } else {
                profile.fullName
            }
            holder.nameView.text = showName

            holder.facebookIcon.visibility = if (profile.mediaType == "facebook") View.VISIBLE else View.GONE

            EventBus.dispatcher.post(ResultSupplier(profile, 11))

            // Both markers show only on the first row, and only when upVisitLive holds true; a
            // null value counts as false.
            val isFirst = position == 0 && ConfigRepoProvider.visits.upVisitLive.value == true
            if (isFirst) {
                holder.firstMarker.visibility = View.VISIBLE
                holder.secondMarker.visibility = View.VISIBLE
            } else {
                holder.firstMarker.visibility = View.GONE
                holder.secondMarker.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            // 1. 创建广告占位视图
            val ctx = parent.context
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ad_suggested_user, parent, false)
            LoadingViewHolder(ctx, view)
        } else {
            // 2. 创建普通用户卡片
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_suggested_user, parent, false)
            UserViewHolder(view, clickListener)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Ad holders clear their container on recycle; user holders need no cleanup here.
        if (holder is LoadingViewHolder) {
            holder.adContainer.clear()
        }
    }
}
