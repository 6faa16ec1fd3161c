/*
 * Holds every view of the home banner layout for HomeBannerBinding, plus the AdViewModel it binds.
 * The constructor takes the views in one fixed positional order. It stores each in its
 * layout-named field and, for most, again under the name the home screen reads, so both names
 * point at one view. All view fields are final, so the names cannot drift apart later. Only
 * setViewModel() is left to the subclass, which also does all the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdViewModel;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import com.synerix.android.downloader.familyad.custom.FamilyCustomImage;

import selnevia.instagram.video.downloader.photo.purchase.ui.BannerPurchaseView;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemSmallView;
import selnevia.instagram.video.downloader.photo.view.view.RecentlyItemView;
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

public abstract class HomeBannerBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Replaced only through setViewModel(). HomeBannerBinding.executeBindings() copies it once per
     * pass and treats null as having no LiveData, which makes the prices row show and both lists
     * count as empty.
     */
    public AdViewModel viewModel;

    /**
     * HomeBannerBinding gives this corner radius 16 on a full rebind, as it does adBannerTop and
     * familyCustomImage.
     */
    @NonNull
    public final BannerAdContainer adBannerBottom;

    @NonNull
    public final BannerAdContainer adBannerTop;

    @NonNull
    public final LinearLayout boxArchiveIcon;

    @NonNull
    public final LinearLayout boxCall;

    /**
     * HomeBannerBinding passes bindings[0] here, so this is the layout's root view, also reachable
     * as headerLayout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * While the recent list is empty, HomeBannerBinding sets its bottom margin to 64 dp in pixels;
     * otherwise the margin is 0.
     */
    @NonNull
    public final ConstraintLayout dataLayout;

    /**
     * Read under two more names, clRemainTime and emptyStateLayout; all three are the same view.
     */
    @NonNull
    public final ConstraintLayout purchaseLayout;

    @NonNull
    public final FamilyCustomImage familyCustomImage;

    @NonNull
    public final ImageView imagePrices;
    /**
     * HomeBannerBinding shows this only while the recent items list is null or empty.
     */
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout linearDownload;
    @NonNull
    public final LinearLayout linearHistory;
    @NonNull
    public final LinearLayout linearSettings;

    /**
     * recentlyItem1 is the one large item; recentlyItem2 to recentlyItem5 are the small ones, read
     * as recentItemFirst to recentItemFourth.
     */
    @NonNull
    public final RecentlyItemView recentlyItem1;

    @NonNull
    public final RecentlyItemSmallView recentlyItem2;

    @NonNull
    public final RecentlyItemSmallView recentlyItem3;

    @NonNull
    public final RecentlyItemSmallView recentlyItem4;

    @NonNull
    public final RecentlyItemSmallView recentlyItem5;

    /**
     * HomeBannerBinding fills this list's adapter with the suggested users when the adapter is a
     * SuggestedUsersAdapter; recentList and recyclerView are the same view.
     */
    @NonNull
    public final RecyclerView recentlyList;

    /**
     * HomeBannerBinding passes bindings[32] here, the screenFrame id, while screenTop below gets
     * bindings[40], the screen_top id.
     */
    @NonNull
    public final ScreenFrameLayout screenBottom;
    @NonNull
    public final ScreenFrameLayout screenTop;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView recentlyText;

    /**
     * Shown only while isVip is null or false.
     */
    @NonNull
    public final RelativeLayout rlPrices;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textTitle;

    /**
     * HomeBannerBinding's executeBindings() never touches either purchase banner; they are only
     * looked up, never bound.
     */
    @NonNull
    public final BannerPurchaseView purchaseBannerBottom;

    @NonNull
    public final BannerPurchaseView purchaseBannerTop;

    /**
     * viewHistoryRed is the same view. The divider whose visibility is bound is dividerTop, not
     * this one.
     */
    @NonNull
    public final View dividerBottom;

    /**
     * Shown together with emptyLayout, while there are no recent items.
     */
    @NonNull
    public final View dividerTop;

    // The scale frames under the names the home screen reads: the top banner's frame, and the one
    // holding the bottom banner shown with the empty list.
    @NonNull
    public final ScreenFrameLayout scaleFrameLayout; // screenTop

    @NonNull
    public final ScreenFrameLayout scaleFrameLayoutEmpty; // screenBottom

    // More views under the names the home screen reads; each is the view of the field named beside
    // it (same constructor argument).
    @NonNull
    public final LinearLayout btnOpenFb; // boxArchiveIcon

    @NonNull
    public final LinearLayout btnOpenIns; // boxCall

    @NonNull
    public final ConstraintLayout headerLayout; // bottomLayout

    @NonNull
    public final ConstraintLayout clRemainTime; // purchaseLayout

    @NonNull
    public final FamilyCustomImage customImage; // familyCustomImage

    @NonNull
    public final ImageView ivRecentUser; // imagePrices

    @NonNull
    public final LinearLayout llHistory; // linearDownload

    @NonNull
    public final LinearLayout llHistoryRedNum; // linearHistory

    @NonNull
    public final LinearLayout llSmallList; // linearSettings

    @NonNull
    public final RecyclerView recentList; // recentlyList

    @NonNull
    public final RecyclerView recyclerView; // recentlyList

    @NonNull
    public final ConstraintLayout emptyStateLayout; // purchaseLayout (the no-ads time left row)

    @NonNull
    public final TextView priceText; // textPrice

    @NonNull
    public final TextView tvHistoryRedNum; // countText

    @NonNull
    public final TextView tvHowDown; // emptyText

    @NonNull
    public final TextView tvHowDownload; // recentlyText

    @NonNull
    public final TextView labelText; // textTitle

    @NonNull
    public final View viewHistoryRed; // dividerBottom

    @NonNull
    public final RecentlyItemView recentItemLarge; // recentlyItem1

    @NonNull
    public final RecentlyItemSmallView recentItemFirst; // recentlyItem2

    @NonNull
    public final RecentlyItemSmallView recentItemSecond; // recentlyItem3

    @NonNull
    public final RecentlyItemSmallView recentItemThird; // recentlyItem4

    @NonNull
    public final RecentlyItemSmallView recentItemFourth; // recentlyItem5

    /**
     * Every argument is stored as is. HomeBannerBinding must pass the views in exactly this order,
     * because adjacent parameters share types, so a swap would compile but wire the wrong view.
     */
    public HomeBannerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 BannerAdContainer adBannerBottom, BannerAdContainer adBannerTop,
                                 LinearLayout boxArchiveIcon, LinearLayout boxCall,
                                 ConstraintLayout bottomLayout, ConstraintLayout dataLayout,
                                 ConstraintLayout purchaseLayout, FamilyCustomImage familyCustomImage,
                                 ImageView imagePrices, LinearLayout emptyLayout, LinearLayout linearDownload,
                                 LinearLayout linearHistory, LinearLayout linearSettings,
                                 RecentlyItemView recentlyItem1, RecentlyItemSmallView recentlyItem2,
                                 RecentlyItemSmallView recentlyItem3, RecentlyItemSmallView recentlyItem4,
                                 RecentlyItemSmallView recentlyItem5, RecyclerView recentlyList,
                                 ScreenFrameLayout screenBottom, ScreenFrameLayout screenTop,
                                 TextView countText, TextView emptyText, TextView recentlyText,
                                 RelativeLayout rlPrices, TextView textDate, TextView textPrice, TextView textTitle,
                                 BannerPurchaseView purchaseBannerBottom, BannerPurchaseView purchaseBannerTop,
                                 View dividerBottom, View dividerTop) {
        // The 3 matches the three observed local fields, 0 to 2, that HomeBannerBinding.onFieldChange handles.
        super(bindingComponent, root, 3);
        this.adBannerBottom = adBannerBottom;
        this.adBannerTop = adBannerTop;
        this.boxArchiveIcon = boxArchiveIcon;
        this.boxCall = boxCall;
        this.bottomLayout = bottomLayout;
        this.dataLayout = dataLayout;
        this.purchaseLayout = purchaseLayout;
        this.familyCustomImage = familyCustomImage;
        this.imagePrices = imagePrices;
        this.emptyLayout = emptyLayout;
        this.linearDownload = linearDownload;
        this.linearHistory = linearHistory;
        this.linearSettings = linearSettings;
        this.recentlyItem1 = recentlyItem1;
        this.recentlyItem2 = recentlyItem2;
        this.recentlyItem3 = recentlyItem3;
        this.recentlyItem4 = recentlyItem4;
        this.recentlyItem5 = recentlyItem5;
        this.recentlyList = recentlyList;
        this.screenBottom = screenBottom;
        this.screenTop = screenTop;
        this.countText = countText;
        this.emptyText = emptyText;
        this.recentlyText = recentlyText;
        this.rlPrices = rlPrices;
        this.textDate = textDate;
        this.textPrice = textPrice;
        this.textTitle = textTitle;
        this.purchaseBannerBottom = purchaseBannerBottom;
        this.purchaseBannerTop = purchaseBannerTop;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        // From here on, each alias takes an argument already stored above, so an alias and its
        // layout-named field are one object, never a copy.
        this.scaleFrameLayout = screenTop;
        this.scaleFrameLayoutEmpty = screenBottom;
        this.btnOpenFb = boxArchiveIcon;
        this.btnOpenIns = boxCall;
        this.headerLayout = bottomLayout;
        this.clRemainTime = purchaseLayout;
        this.customImage = familyCustomImage;
        this.ivRecentUser = imagePrices;
        this.llHistory = linearDownload;
        this.llHistoryRedNum = linearHistory;
        this.llSmallList = linearSettings;
        // recentlyList is stored three times: here, on the next line and above.
        this.recentList = recentlyList;
        this.recyclerView = recentlyList;
        // purchaseLayout also goes to clRemainTime above, so a change made through either name
        // affects the same view.
        this.emptyStateLayout = purchaseLayout;
        this.priceText = textPrice;
        this.tvHistoryRedNum = countText;
        this.tvHowDown = emptyText;
        this.tvHowDownload = recentlyText;
        this.labelText = textTitle;
        this.viewHistoryRed = dividerBottom;
        this.recentItemLarge = recentlyItem1;
        this.recentItemFirst = recentlyItem2;
        this.recentItemSecond = recentlyItem3;
        this.recentItemThird = recentlyItem4;
        this.recentItemFourth = recentlyItem5;
    }

    /**
     * HomeBannerBinding stores the reference and sets bit 0x8, which passes every model mask in
     * its executeBindings(), so all derived values are recomputed.
     */
    public abstract void setViewModel(@Nullable AdViewModel viewModel);

}
