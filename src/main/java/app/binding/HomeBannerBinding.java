/*
 * Binds the home banner layout to an AdViewModel's three LiveData values: isVip, suggestedUsers
 * and recentItems. setViewModel(), invalidateAll() and LiveData changes reported through
 * onFieldChange() each set bits in dirtyFlags and request a rebind. executeBindings() takes and
 * clears those bits under the lock, recomputes only the values whose masks the bits hit and
 * re-registers the LiveData it reads. It then applies each value under the same mask it was
 * computed with. The views come from mapBindings and go positionally to HomeBannerBaseBinding, and
 * two extra layouts are kept here.
 */
package app.binding;

import selnevia.instagram.video.downloader.photo.R;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.SuggestedUsersAdapter;
import app.ads.AdViewModel;
import ui.viewutil.ViewUtils2;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import com.synerix.android.downloader.familyad.custom.FamilyCustomImage;
import com.synerix.android.ump.ins.data.InsUserProfile;

import selnevia.instagram.video.downloader.photo.purchase.ui.BannerPurchaseView;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemSmallView;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HomeBannerBinding extends HomeBannerBaseBinding {

    /**
     * Covers slots 11 to 40 only. Slots 0 to 10 are the views the constructor clears tags on, and
     * two of them, 2 and 5, are kept only in this class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 isVip changed, 0x2 suggestedUsers changed, 0x4 recentItems changed, 0x8 view model
     * replaced, 0x10 full rebind from invalidateAll(). The field holds -1 until the constructor's invalidateAll() sets it
     * to 0x10.
     */
    public long dirtyFlags = -1L;

    /**
     * bindings[2]; shown while recentItems has at least one entry.
     */
    @NonNull
    public final ConstraintLayout recentItemsLayout;
    /**
     * bindings[5]; shown while suggestedUsers has at least one entry.
     */
    @NonNull
    public final LinearLayout suggestedUsersLayout;

    static {
        sViewsWithIds.put(R.id.home_banner_base_view11, 11);
        sViewsWithIds.put(R.id.home_banner_base_view12, 12);
        sViewsWithIds.put(R.id.purchase_layout, 13);
        sViewsWithIds.put(R.id.home_banner_base_view14, 14);
        sViewsWithIds.put(R.id.home_banner_base_view15, 15);
        sViewsWithIds.put(R.id.text_date, 16);
        sViewsWithIds.put(R.id.text_price, 17);
        sViewsWithIds.put(R.id.home_banner_base_view18, 18);
        sViewsWithIds.put(R.id.recently_item1, 19);
        sViewsWithIds.put(R.id.linear_settings, 20);
        sViewsWithIds.put(R.id.recently_item2, 21);
        sViewsWithIds.put(R.id.recently_item3, 22);
        sViewsWithIds.put(R.id.recently_item4, 23);
        sViewsWithIds.put(R.id.recently_item5, 24);
        sViewsWithIds.put(R.id.linear_download, 25);
        sViewsWithIds.put(R.id.home_banner_base_view26, 26);
        sViewsWithIds.put(R.id.top_layout, 27);
        sViewsWithIds.put(R.id.count_text, 28);
        sViewsWithIds.put(R.id.divider_bottom, 29);
        sViewsWithIds.put(R.id.home_banner_base_view30, 30);
        sViewsWithIds.put(R.id.purchase_banner_bottom, 31);
        sViewsWithIds.put(R.id.screenFrame, 32);
        sViewsWithIds.put(R.id.image_prices, 33);
        sViewsWithIds.put(R.id.recently_text, 34);
        sViewsWithIds.put(R.id.text_title, 35);
        sViewsWithIds.put(R.id.empty_text, 36);
        sViewsWithIds.put(R.id.box_call, 37);
        sViewsWithIds.put(R.id.box_archive_icon, 38);
        sViewsWithIds.put(R.id.purchase_banner_top, 39);
        sViewsWithIds.put(R.id.screen_top, 40);
    }

    public HomeBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots, for the root at 0 through the highest id slot, 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private HomeBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
              , (BannerAdContainer) bindings[4]
              , (BannerAdContainer) bindings[10]
              , (LinearLayout) bindings[38], (LinearLayout) bindings[37]
              , (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[8]
              , (ConstraintLayout) bindings[13]
              , (FamilyCustomImage) bindings[3], (ImageView) bindings[33]
              , (LinearLayout) bindings[9], (LinearLayout) bindings[25]
              , (LinearLayout) bindings[27], (LinearLayout) bindings[20]
              , (RecentlyItemView) bindings[19]
              , (RecentlyItemSmallView) bindings[21], (RecentlyItemSmallView) bindings[22]
              , (RecentlyItemSmallView) bindings[23], (RecentlyItemSmallView) bindings[24]
              , (RecyclerView) bindings[6]
              , (ScreenFrameLayout) bindings[32], (ScreenFrameLayout) bindings[40]
              , (TextView) bindings[28], (TextView) bindings[36], (TextView) bindings[34]
              , (RelativeLayout) bindings[1]
              , (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[35]
              , (BannerPurchaseView) bindings[31], (BannerPurchaseView) bindings[39]
              , (View) bindings[29], (View) bindings[7]
              );
        // These setTag(null) calls cover exactly slots 0 to 10, the views not listed in
        // sViewsWithIds.
        this.adBannerBottom.setTag(null);
        this.adBannerTop.setTag(null);
        this.bottomLayout.setTag(null);
        this.dataLayout.setTag(null);
        this.familyCustomImage.setTag(null);
        this.emptyLayout.setTag(null);
        recentItemsLayout = (ConstraintLayout) bindings[2];
        recentItemsLayout.setTag(null);
        suggestedUsersLayout = (LinearLayout) bindings[5];
        suggestedUsersLayout.setTag(null);
        this.recentlyList.setTag(null);
        this.rlPrices.setTag(null);
        this.dividerTop.setTag(null);
        setRootTag(root);
        // Sets 0x10, so the first pass computes every value and also applies the corner radii.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable AdViewModel viewModel) {
        // The reference is stored before the bit is set under the lock, so a pass that reads 0x8
        // under that lock also sees the new model.
        this.viewModel = viewModel;
        // The bit is set under the lock before notifyPropertyChanged(3) and requestRebind(), so the pending rebind already carries
        // 0x8.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that lands while the rest of this method
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so one pass works on one model even if setViewModel() runs meanwhile.
        AdViewModel viewModel = this.viewModel;
        boolean recentEmpty;
        boolean showPrices;
        Object userList;
        boolean hasRecentItems;
        boolean hasSuggestedUsers;
        // 0x1f means any of the five bits. With none set, every value takes its default, and no
        // branch below applies it because every later mask lies inside 0x1f.
        if ((dirtyFlags & 0x1fL) != 0L) {
            recentEmpty = true;
            // 0x19 means isVip changed (0x1), the model was replaced (0x8) or a full rebind
            // (0x10). For example, setViewModel() alone gives 0x8, and 0x8 & 0x19 = 0x8, so the
            // branch runs.
            if ((dirtyFlags & 0x19L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> isVipData;
                if (viewModel != null) {
                    isVipData = viewModel.isVip;
                } else {
                    isVipData = null;
                }
                // Index 0 matches case 0 in onFieldChange, which sets bit 0x1.
                updateLiveDataRegistration(0, isVipData);
                Boolean isVip;
                if (isVipData != null) {
                    isVip = isVipData.getValue();
                } else {
                    isVip = null;
                }
                // A null isVip counts as false, so showPrices is true: a null model, an unset
                // value or false all show the prices row, and only true hides it.
                showPrices = !(isVip == null ? false : isVip.booleanValue());
            } else {
                // A placeholder only: the rlPrices update at the end uses the same 0x19 mask, so
                // this value is never applied. The other else branches work the same way.
                showPrices = false;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.lifecycle.MediatorLiveData suggestedUsersData;
                if (viewModel != null) {
                    suggestedUsersData = viewModel.suggestedUsers;
                } else {
                    suggestedUsersData = null;
                }
                // Index 1 matches case 1 in onFieldChange, which sets bit 0x2.
                updateLiveDataRegistration(1, suggestedUsersData);
                ArrayList list;
                if (suggestedUsersData != null) {
                    // The value must be an ArrayList or null; any other List type throws
                    // ClassCastException here.
                    list = (ArrayList) suggestedUsersData.getValue();
                    userList = list;
                } else {
                    list = null;
                    userList = null;
                }
                // userList and list are null together, so size() is only called on a non-null
                // list; a null or empty list gives false.
                hasSuggestedUsers = (userList != null ? list.size() : 0) > 0;
            } else {
                userList = null;
                hasSuggestedUsers = false;
            }
            // 0x1c means recentItems changed (0x4), the model was replaced (0x8) or a full rebind
            // (0x10).
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.lifecycle.MediatorLiveData recentItemsData;
                if (viewModel != null) {
                    recentItemsData = viewModel.recentItems;
                } else {
                    recentItemsData = null;
                }
                // Index 2 matches case 2 in onFieldChange, which sets bit 0x4.
                updateLiveDataRegistration(2, recentItemsData);
                List list;
                if (recentItemsData != null) {
                    list = (List) recentItemsData.getValue();
                } else {
                    list = null;
                }
                int size;
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                hasRecentItems = size > 0;
                // recentEmpty started true. For example, 3 items give hasRecentItems true and
                // recentEmpty false, while null or 0 items leave recentEmpty true and
                // hasRecentItems false.
                if (size != 0) {
                    recentEmpty = false;
                }
            } else {
                hasRecentItems = false;
                recentEmpty = false;
            }
        } else {
            hasSuggestedUsers = false;
            showPrices = false;
            userList = null;
            hasRecentItems = false;
            recentEmpty = false;
        }
        // Runs only on a full rebind: setViewModel() and LiveData changes do not reapply the
        // radii.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewUtils2.applyCornerRadii(this.adBannerBottom, 16, null, null, null, null);
            ViewUtils2.applyCornerRadii(this.adBannerTop, 16, null, null, null, null);
            ViewUtils2.applyCornerRadii(this.familyCustomImage, 16, null, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            View view = this.dataLayout;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            // With other layout params, the margin step is skipped, but the three visibility
            // updates below still run.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                params = null;
            }
            if (params != null) {
                // extra bottom margin only while there are no recent items
                int bottomMargin;
                if (recentEmpty) {
                    // 64 dp converted to pixels for the current display density.
                    bottomMargin = com.blankj.utilcode.util.SizeUtils.dp2px(64);
                } else {
                    bottomMargin = 0;
                }
                params.bottomMargin = bottomMargin;
            }
            // emptyLayout and recentItemsLayout always get opposite states, since hasRecentItems
            // equals !recentEmpty under this mask.
            ViewUtils2.setVisibilityTracked(this.emptyLayout, recentEmpty);
            ViewUtils2.setVisibilityTracked(this.recentItemsLayout, hasRecentItems);
            ViewUtils2.setVisible(this.dividerTop, recentEmpty);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewUtils2.setVisible(this.suggestedUsersLayout, hasSuggestedUsers);
            RecyclerView view = this.recentlyList;
            RecyclerView.Adapter adapter = view.getAdapter();
            // When the adapter is missing or of another type, the list is not pushed; it reaches
            // the adapter on a later pass that has 0x2, 0x8 or 0x10 set.
            if (adapter instanceof SuggestedUsersAdapter) {
                SuggestedUsersAdapter usersAdapter = (SuggestedUsersAdapter) adapter;
                // A null user list is replaced by kotlin.collections.EmptyList.INSTANCE. profiles is then cleared and refilled
                // in place, so the adapter keeps the same list instance.
                Object items = userList == null ? kotlin.collections.EmptyList.INSTANCE : userList;
                ArrayList<InsUserProfile> profiles = usersAdapter.profiles;
                profiles.clear();
                profiles.addAll((Collection) items);
                // Redraws every row, since the whole list was replaced.
                usersAdapter.notifyDataSetChanged();
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewUtils2.setVisible(this.rlPrices, showPrices);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True after any setViewModel(), invalidateAll() or onFieldChange() hit, until the
            // next executeBindings() clears the bits.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops pending bits. 0x10 passes every mask in executeBindings(), so
            // no branch is skipped.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // local fields: 0 = viewModel.isVip, 1 = viewModel.suggestedUsers, 2 = viewModel.recentItems
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets only its own bit, and only for fieldId 0; returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        // Any other local field id is ignored.
        return false;
    }
}
