/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * turns a root's tag back into that resource id. getLayoutId looks the tag up in
 * InnerLayoutIdLookup.KEYS. getDataBinder then maps the resource id to a private LAYOUT_* key
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag against that layout's one accepted
 * string, and builds the binding. For most layouts it first collects the views into slots with
 * ViewDataBinding.mapBindings. The two static tables, the constants and the switch cases must list
 * the same layouts; a layout absent from any one of them cannot be bound. The View[] overload
 * returns null in both of its branches.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.binding.*;

import java.util.HashMap;

import selnevia.instagram.video.downloader.photo.R;

/**
 * The app's binder mapper (normally generated): maps each of its 96 data-binding layouts to the binding class
 * that app.binding holds for it. A layout's root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The LAYOUT_* values are private switch keys, not resource ids; nothing outside this class
     * sees them. They must be distinct and above zero, because SparseIntArray.get returns 0 for a
     * missing key and getDataBinder reads 0 as "not one of these layouts". Example: a resource id
     * that was never put into the table yields 0, the switch is skipped, and the method returns
     * null.
     */
    private static final int LAYOUT_ABSTRACT_BANNER_AD = 1;
    private static final int LAYOUT_ABSTRACT_FRAME = 2;
    private static final int LAYOUT_ABSTRACT_ICON_ROW = 3;
    private static final int LAYOUT_ABSTRACT_INPUT = 4;
    private static final int LAYOUT_ABSTRACT_LABELS = 5;
    private static final int LAYOUT_ABSTRACT_LIST_SCREEN = 6;
    private static final int LAYOUT_ABSTRACT_PROFILE_ITEM = 7;
    private static final int LAYOUT_ABSTRACT_SEARCH = 8;
    private static final int LAYOUT_ABSTRACT_TAB_PAGER = 9;
    private static final int LAYOUT_ABSTRACT_TABBED_PAGER = 10;
    /**
     * The values run on without a break from the abstract_* group into the activity_* group; a
     * value means nothing beyond being a unique key, so renumbering is harmless as long as each
     * stays above zero and distinct.
     */
    private static final int LAYOUT_ACTIVITY_BROWSER_WEB_LIST = 11;
    private static final int LAYOUT_ACTIVITY_INS_NATIVE_INT_AD = 12;
    private static final int LAYOUT_ACTIVITY_INS_WEB = 13;
    private static final int LAYOUT_ACTIVITY_MULTI_PREVIEW4 = 14;
    private static final int LAYOUT_ACTIVITY_SCREEN_FAMILY_AD = 15;
    private static final int LAYOUT_ANIMATED_CARD = 16;
    private static final int LAYOUT_BANNER_AD3 = 17;
    private static final int LAYOUT_BANNER_BASE = 18;
    private static final int LAYOUT_BANNER_TAB_PAGER = 19;
    private static final int LAYOUT_BASE_TEXT = 20;
    private static final int LAYOUT_BASE_TRIPLE_TEXT = 21;
    private static final int LAYOUT_BG_FILE_ITEM_MULTI_PREVIEW = 22;
    private static final int LAYOUT_CARD_TEXT = 23;
    private static final int LAYOUT_CHECK_BOX_ROW = 24;
    private static final int LAYOUT_COMMENTS_SHEET_BASE = 25;
    private static final int LAYOUT_COMPOSE_HOST = 26;
    private static final int LAYOUT_COMPOSE_HOST2 = 27;
    /**
     * Key 28 is the count_down layout; its case builds CountDownPurchaseBinding from 20 mapped
     * slots.
     */
    private static final int LAYOUT_COUNT_DOWN = 28;
    private static final int LAYOUT_DETAIL_PANEL = 29;
    private static final int LAYOUT_DUAL_TEXT = 30;
    private static final int LAYOUT_EMPTY_STATE = 31;
    private static final int LAYOUT_ENABLE_LINEAR_BASE = 32;
    private static final int LAYOUT_FOOTER = 33;
    private static final int LAYOUT_FRAME_CONTAINER = 34;
    private static final int LAYOUT_FRAME_RECYCLER_BASE = 35;
    private static final int LAYOUT_GRID_SCREEN = 36;
    private static final int LAYOUT_HOME_BANNER_BASE = 37;
    private static final int LAYOUT_ICON_PAIR = 38;
    private static final int LAYOUT_ICON_TEXT = 39;
    private static final int LAYOUT_IMAGE_LAYOUT = 40;
    private static final int LAYOUT_IMAGE_PREVIEW = 41;
    private static final int LAYOUT_IMAGE_ROW = 42;
    private static final int LAYOUT_IMAGE_SCROLL_LIST = 43;
    private static final int LAYOUT_IMAGE_TEXT_BASE = 44;
    private static final int LAYOUT_IMAGE_TEXT_BASE2 = 45;
    private static final int LAYOUT_INCLUDE_COMMON_TITLE = 46;
    private static final int LAYOUT_INPUT_BAR_BASE = 47;
    private static final int LAYOUT_ITEM_BASE = 48;
    private static final int LAYOUT_ITEM_CARD = 49;
    private static final int LAYOUT_ITEM_CARD_BASE = 50;
    private static final int LAYOUT_ITEM_ROW_BASE = 51;
    private static final int LAYOUT_LIST_CONTAINER_BASE = 52;
    private static final int LAYOUT_LIST_ITEM2 = 53;
    private static final int LAYOUT_LIST_SCREEN = 54;
    /**
     * Keys 55, 56 and 57 are three different lottie layouts; each key has its own case and its own
     * binding class, so a key moved to another layout would make getDataBinder build the wrong
     * class for it.
     */
    private static final int LAYOUT_LOTTIE = 55;
    private static final int LAYOUT_LOTTIE_HEADER = 56;
    private static final int LAYOUT_LOTTIE_LINEAR = 57;
    private static final int LAYOUT_MAIN_CONTENT = 58;
    private static final int LAYOUT_MAIN_DRAWER = 59;
    private static final int LAYOUT_MEDIA_CONTROL_BASE = 60;
    private static final int LAYOUT_MULTI_INFO_PAGER = 61;
    private static final int LAYOUT_PLAY_CONTROL_BASE = 62;
    private static final int LAYOUT_PLAYER_CONTROLS_BASE = 63;
    private static final int LAYOUT_PROFILE_LAYOUT = 64;
    private static final int LAYOUT_PROGRESS_FRAME = 65;
    private static final int LAYOUT_QUAD_TEXT = 66;
    private static final int LAYOUT_QUAD_TEXT_FLAT = 67;
    private static final int LAYOUT_QUAD_TEXT_ROW = 68;
    private static final int LAYOUT_RECYCLER_FRAME_BASE = 69;
    private static final int LAYOUT_SCROLL_LIST = 70;
    private static final int LAYOUT_SETTINGS_BASE = 71;
    private static final int LAYOUT_SHAPEABLE_ITEM_BASE = 72;
    private static final int LAYOUT_SIMPLE_ITEM = 73;
    private static final int LAYOUT_SINGLE_TEXT_ALT_BASE = 74;
    private static final int LAYOUT_SINGLE_TEXT_BASE = 75;
    private static final int LAYOUT_SINGLE_VIEW = 76;
    private static final int LAYOUT_SINGLE_VIEW_BASE = 77;
    private static final int LAYOUT_SORT_OPTIONS = 78;
    private static final int LAYOUT_SPARSE_VIEW = 79;
    private static final int LAYOUT_SPLASH = 80;
    private static final int LAYOUT_SWIPE_LIST_BASE = 81;
    private static final int LAYOUT_TAB_PAGER_PANEL = 82;
    private static final int LAYOUT_TABBED_PAGER = 83;
    private static final int LAYOUT_TEXT_CARD = 84;
    private static final int LAYOUT_THREE_IMAGE_BASE = 85;
    private static final int LAYOUT_THREE_VIEW = 86;
    private static final int LAYOUT_TWO_LINE_ROW = 87;
    private static final int LAYOUT_TWO_PANEL = 88;
    private static final int LAYOUT_TWO_TEXT = 89;
    private static final int LAYOUT_TWO_TEXT_BASE = 90;
    private static final int LAYOUT_VIEW_DOWNLOAD_COMPLETE_TOAST = 91;
    private static final int LAYOUT_WEB_PROGRESS = 92;
    private static final int LAYOUT_WELFARE_BASE = 93;
    private static final int LAYOUT_WELFARE_LAYOUT_BATCH = 94;
    private static final int LAYOUT_WELFARE_LAYOUT_NO_ADS = 95;
    /**
     * Key 96 ends the first unbroken run, 1 to 96.
     */
    private static final int LAYOUT_WELFARE_LAYOUT_NO_LOGIN = 96;
    /**
     * From 97 on the run continues. Adding a layout takes four edits that must agree: a constant
     * here, a put in the static block below, a case in getDataBinder and a tag entry in KEYS. With
     * the put missing, getDataBinder returns null for the layout; with the KEYS entry missing,
     * getLayoutId returns 0 for its tag.
     */
    private static final int LAYOUT_ACTIVITY_STARTUP = 97;
    private static final int LAYOUT_ACTIVITY_PERSONAL = 98;
    /**
     * This key is 206, outside the 1 to 118 run. The switch only needs distinct positive values,
     * so it works; its put and its case both use the constant, never the literal, so the number
     * can change without touching either.
     */
    private static final int LAYOUT_ITEM_PERSONAL_TAB = 206;
    private static final int LAYOUT_ACTIVITY_TEST_PARSE = 99;
    private static final int LAYOUT_ACTIVITY_STORAGE_PERMISSION_TR = 100;
    private static final int LAYOUT_AC_DEVELOP = 101;
    private static final int LAYOUT_ITEM_MEMBER_CARD = 102;
    private static final int LAYOUT_ITEM_RECENTLY_SMALL = 103;
    private static final int LAYOUT_WEB_CONTAINER = 104;
    /**
     * The run steps from 105 to 107 here; no constant holds 106, which is harmless since only
     * distinctness is needed.
     */
    private static final int LAYOUT_DIALOG_PERMISSION = 105;
    private static final int LAYOUT_ACTIVITY_PRIVACY_MANAGE = 107;
    private static final int LAYOUT_ACTIVITY_DATA_OFFICER = 108;
    private static final int LAYOUT_ACTIVITY_DATA_PORTABILITY = 109;
    private static final int LAYOUT_ACTIVITY_STORAGE_PERMISSION = 110;
    private static final int LAYOUT_WEB_VIEW = 111;
    private static final int LAYOUT_PREVIEW_PAGER = 112;
    private static final int LAYOUT_ACTIVITY_SET_PHOTO = 113;
    private static final int LAYOUT_ITEM_PREVIEW = 114;
    private static final int LAYOUT_TAB_PAGE = 115;
    private static final int LAYOUT_TAB_TITLE = 116;
    private static final int LAYOUT_TAB_ITEM = 117;
    /**
     * 118 is the highest value in the run. A new key must not reuse a taken value, 206 included:
     * two equal values would give two equal case labels, and the switch would not compile.
     */
    private static final int LAYOUT_ITEM_POST_SELECT = 118;

    /**
     * Keys are R.layout resource ids, values are the LAYOUT_* constants above. The 96 is only a
     * starting capacity; SparseIntArray grows as puts arrive, and the static block puts 118
     * entries. Lookups are a binary search over the sorted keys.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

    static {
        // The static block runs once, when the class is initialised, before any getDataBinder call
        // can read the table. Example: R.layout.abstract_banner_ad is stored with value 1, so a
        // call for that resource id reaches case LAYOUT_ABSTRACT_BANNER_AD.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_banner_ad, LAYOUT_ABSTRACT_BANNER_AD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_frame, LAYOUT_ABSTRACT_FRAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_icon_row, LAYOUT_ABSTRACT_ICON_ROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_input, LAYOUT_ABSTRACT_INPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_labels, LAYOUT_ABSTRACT_LABELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_list_screen, LAYOUT_ABSTRACT_LIST_SCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_profile_item, LAYOUT_ABSTRACT_PROFILE_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_search, LAYOUT_ABSTRACT_SEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_tab_pager, LAYOUT_ABSTRACT_TAB_PAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abstract_tabbed_pager, LAYOUT_ABSTRACT_TABBED_PAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser_web_list, LAYOUT_ACTIVITY_BROWSER_WEB_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ins_native_int_ad, LAYOUT_ACTIVITY_INS_NATIVE_INT_AD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ins_web, LAYOUT_ACTIVITY_INS_WEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_preview4, LAYOUT_ACTIVITY_MULTI_PREVIEW4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_family_ad, LAYOUT_ACTIVITY_SCREEN_FAMILY_AD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animated_card, LAYOUT_ANIMATED_CARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_ad3, LAYOUT_BANNER_AD3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_base, LAYOUT_BANNER_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_tab_pager, LAYOUT_BANNER_TAB_PAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_text, LAYOUT_BASE_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_triple_text, LAYOUT_BASE_TRIPLE_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bg_file_item_multi_preview, LAYOUT_BG_FILE_ITEM_MULTI_PREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_text, LAYOUT_CARD_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_box_row, LAYOUT_CHECK_BOX_ROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_sheet_base, LAYOUT_COMMENTS_SHEET_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_host, LAYOUT_COMPOSE_HOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_host2, LAYOUT_COMPOSE_HOST2);
        // count_down maps to 28; the matching case expects the tag "layout/count_down_0" on the
        // root.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.count_down, LAYOUT_COUNT_DOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_panel, LAYOUT_DETAIL_PANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dual_text, LAYOUT_DUAL_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_state, LAYOUT_EMPTY_STATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enable_linear_base, LAYOUT_ENABLE_LINEAR_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer, LAYOUT_FOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_container, LAYOUT_FRAME_CONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_recycler_base, LAYOUT_FRAME_RECYCLER_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_screen, LAYOUT_GRID_SCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_base, LAYOUT_HOME_BANNER_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_pair, LAYOUT_ICON_PAIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_text, LAYOUT_ICON_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_layout, LAYOUT_IMAGE_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_preview, LAYOUT_IMAGE_PREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_row, LAYOUT_IMAGE_ROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_scroll_list, LAYOUT_IMAGE_SCROLL_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_text_base, LAYOUT_IMAGE_TEXT_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_text_base2, LAYOUT_IMAGE_TEXT_BASE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_title, LAYOUT_INCLUDE_COMMON_TITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_bar_base, LAYOUT_INPUT_BAR_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base, LAYOUT_ITEM_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEM_CARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_base, LAYOUT_ITEM_CARD_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_row_base, LAYOUT_ITEM_ROW_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_container_base, LAYOUT_LIST_CONTAINER_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item2, LAYOUT_LIST_ITEM2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_screen, LAYOUT_LIST_SCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie, LAYOUT_LOTTIE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_header, LAYOUT_LOTTIE_HEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_linear, LAYOUT_LOTTIE_LINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_content, LAYOUT_MAIN_CONTENT);
        // main_drawer maps to 59; its case is the only one here that maps 39 slots.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_drawer, LAYOUT_MAIN_DRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_control_base, LAYOUT_MEDIA_CONTROL_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_info_pager, LAYOUT_MULTI_INFO_PAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_control_base, LAYOUT_PLAY_CONTROL_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_controls_base, LAYOUT_PLAYER_CONTROLS_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_layout, LAYOUT_PROFILE_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_frame, LAYOUT_PROGRESS_FRAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quad_text, LAYOUT_QUAD_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quad_text_flat, LAYOUT_QUAD_TEXT_FLAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quad_text_row, LAYOUT_QUAD_TEXT_ROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_frame_base, LAYOUT_RECYCLER_FRAME_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_list, LAYOUT_SCROLL_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_base, LAYOUT_SETTINGS_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shapeable_item_base, LAYOUT_SHAPEABLE_ITEM_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_item, LAYOUT_SIMPLE_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_text_alt_base, LAYOUT_SINGLE_TEXT_ALT_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_text_base, LAYOUT_SINGLE_TEXT_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_view, LAYOUT_SINGLE_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_view_base, LAYOUT_SINGLE_VIEW_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_options, LAYOUT_SORT_OPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sparse_view, LAYOUT_SPARSE_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash, LAYOUT_SPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_list_base, LAYOUT_SWIPE_LIST_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_pager_panel, LAYOUT_TAB_PAGER_PANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabbed_pager, LAYOUT_TABBED_PAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_card, LAYOUT_TEXT_CARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_image_base, LAYOUT_THREE_IMAGE_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_view, LAYOUT_THREE_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_line_row, LAYOUT_TWO_LINE_ROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_panel, LAYOUT_TWO_PANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_text, LAYOUT_TWO_TEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_text_base, LAYOUT_TWO_TEXT_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_download_complete_toast, LAYOUT_VIEW_DOWNLOAD_COMPLETE_TOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_progress, LAYOUT_WEB_PROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_base, LAYOUT_WELFARE_BASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_layout_batch, LAYOUT_WELFARE_LAYOUT_BATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_layout_no_ads, LAYOUT_WELFARE_LAYOUT_NO_ADS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_layout_no_login, LAYOUT_WELFARE_LAYOUT_NO_LOGIN);
        // The order of puts does not matter: SparseIntArray keeps its keys sorted, so these later
        // entries are found as fast as the first ones.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_startup, LAYOUT_ACTIVITY_STARTUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITY_PERSONAL);
        // The resource id of item_personal_tab is stored with 206, the one key outside the run;
        // case LAYOUT_ITEM_PERSONAL_TAB picks it up.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_tab, LAYOUT_ITEM_PERSONAL_TAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_parse, LAYOUT_ACTIVITY_TEST_PARSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storage_permission_tr, LAYOUT_ACTIVITY_STORAGE_PERMISSION_TR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_develop, LAYOUT_AC_DEVELOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_card, LAYOUT_ITEM_MEMBER_CARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_small, LAYOUT_ITEM_RECENTLY_SMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_container, LAYOUT_WEB_CONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOG_PERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_manage, LAYOUT_ACTIVITY_PRIVACY_MANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_officer, LAYOUT_ACTIVITY_DATA_OFFICER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_portability, LAYOUT_ACTIVITY_DATA_PORTABILITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storage_permission, LAYOUT_ACTIVITY_STORAGE_PERMISSION);
        // web_view maps to 111; it is a different layout from web_container at 104, and the two
        // cases build classes from different packages.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view, LAYOUT_WEB_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_pager, LAYOUT_PREVIEW_PAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_photo, LAYOUT_ACTIVITY_SET_PHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview, LAYOUT_ITEM_PREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_page, LAYOUT_TAB_PAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_title, LAYOUT_TAB_TITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item, LAYOUT_TAB_ITEM);
        // item_post_select is stored with 118. Its case builds ContentCardBinding, the same class
        // as item_card_base at 50, so two resource ids lead to one binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_select, LAYOUT_ITEM_POST_SELECT);
    }

    /**
     * Resolves a layout resource id to a binding for the given root in three steps: the table
     * lookup, a null check on the root's tag, then a string match of that tag inside the layout's
     * case. An unknown id returns null without reading the tag; a known id with a wrong tag throws
     * instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id that is not in the table reads back as 0, the SparseIntArray default for a
        // missing key.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every stored value is at least 1, so this test separates the app's layouts from any
        // other resource id.
        if (localizedLayoutId > 0) {
            // getTag is read only after the id is known to be one of these layouts, so a root with
            // no tag from any other layout still gets null and no exception.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag stops here, before any case can compare
                // strings against a null tag.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with exactly one string and ends in a return or a throw,
            // so no case falls through into the next. If no case matched a key, control would
            // leave the switch and reach the final return null.
            switch (localizedLayoutId) {
            case LAYOUT_ABSTRACT_BANNER_AD:
                // The string literal is the receiver of equals, so a tag that is not a String
                // simply fails to match and reaches the throw, with no ClassCastException.
                if ("layout/abstract_banner_ad_0".equals(tag)) {
                    // BannerAdBinding2 still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, null, BannerAdBinding2.sViewsWithIds);
                    // The array has 29 slots, indices 0 to 28. Fifteen of them reach the
                    // constructor: 17 to 28 in order, then 14, 8 and 10. Slots 0 to 7, 9, 11, 12,
                    // 13, 15 and 16 are filled by mapBindings but not handed over here. Each cast
                    // must match the view type the layout puts in that slot, or a
                    // ClassCastException is thrown while the binding is built.
                    return new BannerAdBinding2(component, view, (com.synerix.android.basead3.ad.banner.BannerAdContainer) bindings[17], (androidx.cardview.widget.CardView) bindings[18], (android.widget.ImageView) bindings[19], (com.google.android.material.imageview.ShapeableImageView) bindings[20], (android.view.View) bindings[21], (android.widget.FrameLayout) bindings[22], (selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout) bindings[23], (androidx.appcompat.widget.AppCompatTextView) bindings[24], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[26], (androidx.appcompat.widget.AppCompatTextView) bindings[27], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[8], (android.view.View) bindings[10]);
                }
                // The message carries the tag that arrived. Example: a root tagged
                // "layout/abstract_banner_ad_1" gives "The tag for abstract_banner_ad is invalid.
                // Received: layout/abstract_banner_ad_1".
                throw new IllegalArgumentException("The tag for abstract_banner_ad is invalid. Received: " + tag);
            case LAYOUT_ABSTRACT_FRAME:
                if ("layout/abstract_frame_0".equals(tag)) {
                    // FrameBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FrameBinding.sViewsWithIds);
                    // Five slots. Slot 0 is the root, handed over as a ConstraintLayout; then
                    // slots 1, 4 and 2; slot 3 is not passed.
                    return new FrameBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.FrameLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.TextView) bindings[2]);
                }
                // A root whose tag names another layout, say "layout/abstract_labels_0" reaching
                // this case, is rejected here rather than bound with the wrong class.
                throw new IllegalArgumentException("The tag for abstract_frame is invalid. Received: " + tag);
            case LAYOUT_ABSTRACT_ICON_ROW:
                if ("layout/abstract_icon_row_0".equals(tag)) {
                    // No views are mapped in this case; only the component and the root go to the
                    // constructor.
                    return new IconRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for abstract_icon_row is invalid. Received: " + tag);
            case LAYOUT_ABSTRACT_INPUT:
                if ("layout/abstract_input_0".equals(tag)) {
                    return new LoginFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for abstract_input is invalid. Received: " + tag);
            case LAYOUT_ABSTRACT_LABELS:
                if ("layout/abstract_labels_0".equals(tag)) {
                    // LabelsBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, LabelsBinding.sViewsWithIds);
                    // Eleven slots. The constructor gets 7, 8 and 1 as TextViews, then 9, 10 and 2
                    // as plain Views; slots 0 and 3 to 6 are not passed.
                    return new LabelsBinding(component, view, (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[1], (android.view.View) bindings[9], (android.view.View) bindings[10], (android.view.View) bindings[2]);
                }
                throw new IllegalArgumentException("The tag for abstract_labels is invalid. Received: " + tag);
            case LAYOUT_ABSTRACT_LIST_SCREEN:
                if ("layout/abstract_list_screen_0".equals(tag)) {
                    // abstract_list_screen builds SwipeListBinding, while swipe_list_base further
                    // down builds SwipeListBinding2; the names are close, but each layout must
                    // stay with its own class.
                    return new SwipeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for abstract_list_screen is invalid. Received: " + tag);
            case LAYOUT_ABSTRACT_PROFILE_ITEM:
                if ("layout/abstract_profile_item_0".equals(tag)) {
                    // ProfileCardBinding2 still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ProfileCardBinding2.sViewsWithIds);
                    // Six slots: 0 as the ConstraintLayout root, 4 as a ShapeableImageView, 5 as
                    // an AppCompatTextView and 1 as a plain View.
                    return new ProfileCardBinding2(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.imageview.ShapeableImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.view.View) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for abstract_profile_item is invalid. Received: " + tag);
            case LAYOUT_ABSTRACT_SEARCH:
                if ("layout/abstract_search_0".equals(tag)) {
                    // SearchBarBinding2 still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, SearchBarBinding2.sViewsWithIds);
                    // Six slots. Slots 3 and 4 both hold EditTexts, so their order in the call
                    // decides which is which inside SearchBarBinding2; then 2 as an ImageView and
                    // 1 as a TextView.
                    return new SearchBarBinding2(component, view, (android.widget.EditText) bindings[3], (android.widget.EditText) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for abstract_search is invalid. Received: " + tag);
            case LAYOUT_ABSTRACT_TAB_PAGER:
                if ("layout/abstract_tab_pager_0".equals(tag)) {
                    // abstract_tab_pager builds TabPagerOnlyBinding, and abstract_tabbed_pager
                    // below builds TabPagerBinding; swapping the two would hand each class the
                    // other layout's root.
                    return new TabPagerOnlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for abstract_tab_pager is invalid. Received: " + tag);
            case LAYOUT_ABSTRACT_TABBED_PAGER:
                if ("layout/abstract_tabbed_pager_0".equals(tag)) {
                    // Like the case above, this case passes no mapped views.
                    return new TabPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for abstract_tabbed_pager is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_BROWSER_WEB_LIST:
                if ("layout/activity_browser_web_list_0".equals(tag)) {
                    // Root-only construction again, for the activity_browser_web_list layout.
                    return new BrowserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_browser_web_list is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_INS_NATIVE_INT_AD:
                if ("layout/activity_ins_native_int_ad_0".equals(tag)) {
                    // activity_ins_native_int_ad is bound by LinearHolderBinding with only the
                    // component and the root.
                    return new LinearHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ins_native_int_ad is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_INS_WEB:
                if ("layout/activity_ins_web_0".equals(tag)) {
                    // activity_ins_web is bound by MainBinding, which is not the class for
                    // main_content or main_drawer further down.
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ins_web is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_MULTI_PREVIEW4:
                if ("layout/activity_multi_preview4_0".equals(tag)) {
                    // activity_multi_preview4 is bound by BannerAdScreenBinding, built from the
                    // root alone.
                    return new BannerAdScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_multi_preview4 is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_SCREEN_FAMILY_AD:
                if ("layout/activity_screen_family_ad_0".equals(tag)) {
                    // activity_screen_family_ad builds FamilyAdCardBinding with no mapped views.
                    return new FamilyAdCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_screen_family_ad is invalid. Received: " + tag);
            case LAYOUT_ANIMATED_CARD:
                if ("layout/animated_card_0".equals(tag)) {
                    // AnimatedCardBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, AnimatedCardBinding.sViewsWithIds);
                    // Ten slots: 6 as a LottieAnimationView, 7 as an ImageView, 8 and 9 as
                    // LinearLayouts, and 3 as a TextView.
                    return new AnimatedCardBinding(component, view, (com.airbnb.lottie.LottieAnimationView) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[3]);
                }
                throw new IllegalArgumentException("The tag for animated_card is invalid. Received: " + tag);
            case LAYOUT_BANNER_AD3:
                if ("layout/banner_ad3_0".equals(tag)) {
                    // banner_ad3 builds AdContainerBinding; the three banner layouts,
                    // abstract_banner_ad, banner_ad3 and banner_base, each go to a different
                    // class.
                    return new AdContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_ad3 is invalid. Received: " + tag);
            case LAYOUT_BANNER_BASE:
                if ("layout/banner_base_0".equals(tag)) {
                    // banner_base builds BannerAdBinding, distinct from BannerAdBinding2 used for
                    // abstract_banner_ad.
                    return new BannerAdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_base is invalid. Received: " + tag);
            case LAYOUT_BANNER_TAB_PAGER:
                if ("layout/banner_tab_pager_0".equals(tag)) {
                    // BannerTabPagerImpl still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, BannerTabPagerImpl.idToIndex);
                    // This class names its id table idToIndex rather than sViewsWithIds; the field
                    // name must match what the class declares. Five slots: 2 as a
                    // BannerAdContainer, 3 as a ConstraintLayout, 1 as a TabLayout and 4 as a
                    // ViewPager2.
                    return new BannerTabPagerImpl(component, view, (com.synerix.android.basead3.ad.banner.BannerAdContainer) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.viewpager2.widget.ViewPager2) bindings[4]);
                }
                throw new IllegalArgumentException("The tag for banner_tab_pager is invalid. Received: " + tag);
            case LAYOUT_BASE_TEXT:
                if ("layout/base_text_0".equals(tag)) {
                    // base_text builds ScrollDetailBinding from the root alone.
                    return new ScrollDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for base_text is invalid. Received: " + tag);
            case LAYOUT_BASE_TRIPLE_TEXT:
                if ("layout/base_triple_text_0".equals(tag)) {
                    // base_triple_text builds ScrollTextBinding, again with no mapped views.
                    return new ScrollTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for base_triple_text is invalid. Received: " + tag);
            case LAYOUT_BG_FILE_ITEM_MULTI_PREVIEW:
                if ("layout/bg_file_item_multi_preview_0".equals(tag)) {
                    // bg_file_item_multi_preview builds SubstituteRowBinding with no mapped views.
                    return new SubstituteRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bg_file_item_multi_preview is invalid. Received: " + tag);
            case LAYOUT_CARD_TEXT:
                if ("layout/card_text_0".equals(tag)) {
                    // CardTextImpl still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 26, null, CardTextImpl.idToIndex);
                    // Twenty-six slots. Thirteen views reach the constructor: slots 14 to 25 in
                    // order, a ConstraintLayout, an ImageView, a LinearLayout and nine TextViews,
                    // then slot 3 as a TextView.
                    return new CardTextImpl(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (android.widget.ImageView) bindings[15], (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[3]);
                }
                throw new IllegalArgumentException("The tag for card_text is invalid. Received: " + tag);
            case LAYOUT_CHECK_BOX_ROW:
                if ("layout/check_box_row_0".equals(tag)) {
                    // CheckBoxItemBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, CheckBoxItemBinding.sViewsWithIds);
                    // Seven slots: 3 as an AppCompatCheckBox, 6 as a ConstraintLayout, then 4 and
                    // 5 as AppCompatTextViews.
                    return new CheckBoxItemBinding(component, view, (androidx.appcompat.widget.AppCompatCheckBox) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
                }
                throw new IllegalArgumentException("The tag for check_box_row is invalid. Received: " + tag);
            case LAYOUT_COMMENTS_SHEET_BASE:
                if ("layout/comments_sheet_base_0".equals(tag)) {
                    // CommentsSheetBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, CommentsSheetBinding.VIEW_IDS);
                    // Seven slots, keyed by VIEW_IDS: 2 as an ImageView, 5 as a LinearLayout, two
                    // RecyclerViews from 6 and 4 in that order, 3 as an ExtScrollView and 1 as a
                    // TextView.
                    return new CommentsSheetBinding(component, view, (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[4], (selnevia.instagram.video.downloader.photo.view.view.ExtScrollView) bindings[3], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for comments_sheet_base is invalid. Received: " + tag);
            case LAYOUT_COMPOSE_HOST:
                if ("layout/compose_host_0".equals(tag)) {
                    // ComposeHostBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                    // Two slots and no id table. With no ids to place views, slot 1 can be filled
                    // only from a view that the layout marks for binding; slot 1 is cast to
                    // ComposeView.
                    return new ComposeHostBinding(component, view, (androidx.compose.ui.platform.ComposeView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for compose_host is invalid. Received: " + tag);
            case LAYOUT_COMPOSE_HOST2:
                if ("layout/compose_host2_0".equals(tag)) {
                    // compose_host2 builds ComposeContainerBinding, a different class from the
                    // ComposeHostBinding above, and maps nothing here.
                    return new ComposeContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for compose_host2 is invalid. Received: " + tag);
            case LAYOUT_COUNT_DOWN:
                if ("layout/count_down_0".equals(tag)) {
                    // CountDownPurchaseBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, CountDownPurchaseBinding.sViewsWithIds);
                    // Twenty slots. Slots 1 to 4 are a FrameLayout, a ConstraintLayout, an
                    // ImageView and a TextView; 14 is a CountDownView; 15 to 19 are TextViews; 8
                    // is the last TextView.
                    return new CountDownPurchaseBinding(component, view, (android.widget.FrameLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (selnevia.instagram.video.downloader.photo.purchase.ui.CountDownView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[8]);
                }
                throw new IllegalArgumentException("The tag for count_down is invalid. Received: " + tag);
            case LAYOUT_DETAIL_PANEL:
                if ("layout/detail_panel_0".equals(tag)) {
                    // DetailPanelBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 23, null, DetailPanelBinding.sViewsWithIds);
                    // Twenty-three slots and ten views: 1, 2, 20, 21, 3, 17, 22, 10, 14 and 5.
                    // Three RelativeLayouts come from 2, 20 and 21.
                    return new DetailPanelBinding(component, view, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.RelativeLayout) bindings[2], (android.widget.RelativeLayout) bindings[20], (android.widget.RelativeLayout) bindings[21], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[5]);
                }
                throw new IllegalArgumentException("The tag for detail_panel is invalid. Received: " + tag);
            case LAYOUT_DUAL_TEXT:
                if ("layout/dual_text_0".equals(tag)) {
                    // DualTextBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, DualTextBinding.sViewsWithIds);
                    // Three slots, passed as 2 then 1, the reverse of slot order; the
                    // constructor's parameter order decides which TextView each field gets.
                    return new DualTextBinding(component, view, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for dual_text is invalid. Received: " + tag);
            case LAYOUT_EMPTY_STATE:
                if ("layout/empty_state_0".equals(tag)) {
                    // EmptyStateBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, EmptyStateBinding.sViewsWithIds);
                    // Five slots: 1 as a plain View, 4 as an AppCompatImageView and 3 as an
                    // AppCompatTextView.
                    return new EmptyStateBinding(component, view, (android.view.View) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
                }
                throw new IllegalArgumentException("The tag for empty_state is invalid. Received: " + tag);
            case LAYOUT_ENABLE_LINEAR_BASE:
                if ("layout/enable_linear_base_0".equals(tag)) {
                    // SwitchPanelBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, SwitchPanelBinding.VIEW_IDS);
                    // Five slots, keyed by VIEW_IDS: 4 and 3 are LinearLayouts, 2 and 1 are
                    // EnableLinearLayouts, passed in the order 4, 2, 1, 3.
                    return new SwitchPanelBinding(component, view, (android.widget.LinearLayout) bindings[4], (selnevia.instagram.video.downloader.photo.view.view.EnableLinearLayout) bindings[2], (selnevia.instagram.video.downloader.photo.view.view.EnableLinearLayout) bindings[1], (android.widget.LinearLayout) bindings[3]);
                }
                throw new IllegalArgumentException("The tag for enable_linear_base is invalid. Received: " + tag);
            case LAYOUT_FOOTER:
                if ("layout/footer_0".equals(tag)) {
                    // footer builds DownloadItemBinding, while list_screen below builds
                    // FooterItemBinding; go by this switch, not by the class names.
                    return new DownloadItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
            case LAYOUT_FRAME_CONTAINER:
                if ("layout/frame_container_0".equals(tag)) {
                    // FrameContainerBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, FrameContainerBinding.sViewsWithIds);
                    // Twelve slots, yet only slot 11, a FrameLayout, reaches the constructor.
                    return new FrameContainerBinding(component, view, (android.widget.FrameLayout) bindings[11]);
                }
                throw new IllegalArgumentException("The tag for frame_container is invalid. Received: " + tag);
            case LAYOUT_FRAME_RECYCLER_BASE:
                if ("layout/frame_recycler_base_0".equals(tag)) {
                    // FrameRecyclerBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, FrameRecyclerBinding.sViewsWithIds);
                    // Nine slots: 7 as a FrameLayout, 2 as an RtlCompatImageView, 1 as a
                    // RelativeLayout, 8 as a RecyclerView and 3 as a TextView.
                    return new FrameRecyclerBinding(component, view, (android.widget.FrameLayout) bindings[7], (selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView) bindings[2], (android.widget.RelativeLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.TextView) bindings[3]);
                }
                throw new IllegalArgumentException("The tag for frame_recycler_base is invalid. Received: " + tag);
            case LAYOUT_GRID_SCREEN:
                if ("layout/grid_screen_0".equals(tag)) {
                    // grid_screen builds ScreenBannerBinding from the root alone.
                    return new ScreenBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for grid_screen is invalid. Received: " + tag);
            case LAYOUT_HOME_BANNER_BASE:
                if ("layout/home_banner_base_0".equals(tag)) {
                    // home_banner_base builds HomeBannerBinding with no mapped views.
                    return new HomeBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_banner_base is invalid. Received: " + tag);
            case LAYOUT_ICON_PAIR:
                if ("layout/icon_pair_0".equals(tag)) {
                    // IconPairBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, IconPairBinding.sViewsWithIds);
                    // Seven slots: 4 and 1 as ImageViews, then 5 as a LinearLayout.
                    return new IconPairBinding(component, view, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[5]);
                }
                throw new IllegalArgumentException("The tag for icon_pair is invalid. Received: " + tag);
            case LAYOUT_ICON_TEXT:
                if ("layout/icon_text_0".equals(tag)) {
                    // IconTextBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, IconTextBinding.sViewsWithIds);
                    // Seven slots, only 6 and 1 passed: an AppCompatImageView and a TextView.
                    return new IconTextBinding(component, view, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for icon_text is invalid. Received: " + tag);
            case LAYOUT_IMAGE_LAYOUT:
                if ("layout/image_layout_0".equals(tag)) {
                    // ImageLinearBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ImageLinearBinding.sViewsWithIds);
                    // Eight slots: 7 as an AppCompatImageView, 6 as an ImageView and 2 as a
                    // LinearLayout.
                    return new ImageLinearBinding(component, view, (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[2]);
                }
                throw new IllegalArgumentException("The tag for image_layout is invalid. Received: " + tag);
            case LAYOUT_IMAGE_PREVIEW:
                if ("layout/image_preview_0".equals(tag)) {
                    // ImagePreviewBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ImagePreviewBinding.sViewsWithIds);
                    // The same slot pattern as abstract_frame, five slots passed as 0, 1, 4 and 2
                    // with the same view types, but a separate class that receives its own
                    // layout's root.
                    return new ImagePreviewBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.FrameLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.TextView) bindings[2]);
                }
                throw new IllegalArgumentException("The tag for image_preview is invalid. Received: " + tag);
            case LAYOUT_IMAGE_ROW:
                if ("layout/image_row_0".equals(tag)) {
                    // ImageTextBinding3 still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ImageTextBinding3.sViewsWithIds);
                    // Nine slots: 1 as an ImageView, 7 as a LinearLayout, then TextViews from 8,
                    // 6, 3 and 2.
                    return new ImageTextBinding3(component, view, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
                }
                throw new IllegalArgumentException("The tag for image_row is invalid. Received: " + tag);
            case LAYOUT_IMAGE_SCROLL_LIST:
                if ("layout/image_scroll_list_0".equals(tag)) {
                    // ImageScrollListImpl still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ImageScrollListImpl.idToIndex);
                    // Six slots: 2 as an ImageView, 5 as a RecyclerView, 4 as an ExtScrollView and
                    // 1 as a TextView; the table field is idToIndex.
                    return new ImageScrollListImpl(component, view, (android.widget.ImageView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[5], (selnevia.instagram.video.downloader.photo.view.view.ExtScrollView) bindings[4], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for image_scroll_list is invalid. Received: " + tag);
            case LAYOUT_IMAGE_TEXT_BASE:
                if ("layout/image_text_base_0".equals(tag)) {
                    // ImageTextBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ImageTextBinding.sViewsWithIds);
                    // Six slots, two passed: 5 as an AppCompatImageView and 2 as a TextView.
                    return new ImageTextBinding(component, view, (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.widget.TextView) bindings[2]);
                }
                throw new IllegalArgumentException("The tag for image_text_base is invalid. Received: " + tag);
            case LAYOUT_IMAGE_TEXT_BASE2:
                if ("layout/image_text_base2_0".equals(tag)) {
                    // ImageTextBinding2 still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ImageTextBinding2.VIEW_IDS);
                    // Three slots, keyed by VIEW_IDS: 1 as an ImageView, 2 as a TextView.
                    return new ImageTextBinding2(component, view, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
                }
                throw new IllegalArgumentException("The tag for image_text_base2 is invalid. Received: " + tag);
            case LAYOUT_INCLUDE_COMMON_TITLE:
                if ("layout/include_common_title_0".equals(tag)) {
                    // include_common_title builds ItemTitleBinding from the root alone.
                    return new ItemTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for include_common_title is invalid. Received: " + tag);
            case LAYOUT_INPUT_BAR_BASE:
                if ("layout/input_bar_base_0".equals(tag)) {
                    // input_bar_base builds SearchBarBinding, while abstract_search above builds
                    // SearchBarBinding2 with mapped views.
                    return new SearchBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for input_bar_base is invalid. Received: " + tag);
            case LAYOUT_ITEM_BASE:
                if ("layout/item_base_0".equals(tag)) {
                    // LayoutTextBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, LayoutTextBinding.sViewsWithIds);
                    // Five slots: 0 as the ConstraintLayout root, then TextViews from 3, 4, 2 and
                    // 1.
                    return new LayoutTextBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for item_base is invalid. Received: " + tag);
            case LAYOUT_ITEM_CARD:
                if ("layout/item_card_0".equals(tag)) {
                    // item_card builds SettingsItemBinding with no mapped views.
                    return new SettingsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
            case LAYOUT_ITEM_CARD_BASE:
                if ("layout/item_card_base_0".equals(tag)) {
                    // item_card_base builds ContentCardBinding, the class the item_post_select
                    // case also builds.
                    return new ContentCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card_base is invalid. Received: " + tag);
            case LAYOUT_ITEM_POST_SELECT:
                // The select dialog's row: its views have the ids of ContentCardBinding's slots.
                if ("layout/item_post_select_0".equals(tag)) {
                    // Both item_card_base and item_post_select reach this constructor with only
                    // the root, so a change to how ContentCardBinding finds its views must hold
                    // for both layouts.
                    return new ContentCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_select is invalid. Received: " + tag);
            case LAYOUT_ITEM_ROW_BASE:
                if ("layout/item_row_base_0".equals(tag)) {
                    // ListItemBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ListItemBinding.sViewsWithIds);
                    // Seven slots: 6 as a LinearLayout, 2 as an ImageView and 1 as a TextView.
                    return new ListItemBinding(component, view, (android.widget.LinearLayout) bindings[6], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for item_row_base is invalid. Received: " + tag);
            case LAYOUT_LIST_CONTAINER_BASE:
                if ("layout/list_container_base_0".equals(tag)) {
                    // ListContainerBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ListContainerBinding.VIEW_IDS);
                    // Four slots, keyed by VIEW_IDS: 1 as a LinearLayout and 3 as a RecyclerView.
                    return new ListContainerBinding(component, view, (android.widget.LinearLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
                }
                throw new IllegalArgumentException("The tag for list_container_base is invalid. Received: " + tag);
            case LAYOUT_LIST_ITEM2:
                if ("layout/list_item2_0".equals(tag)) {
                    // This constructor takes the root first, then 0, then the component, unlike
                    // the (component, view) order of most cases; the order must match the class's
                    // constructor.
                    return new ListItemBinding2(view, 0, component);
                }
                throw new IllegalArgumentException("The tag for list_item2 is invalid. Received: " + tag);
            case LAYOUT_LIST_SCREEN:
                if ("layout/list_screen_0".equals(tag)) {
                    // list_screen builds FooterItemBinding from the root alone.
                    return new FooterItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_screen is invalid. Received: " + tag);
            case LAYOUT_LOTTIE:
                if ("layout/lottie_0".equals(tag)) {
                    // lottie builds LottieBinding with no mapped views; lottie_header and
                    // lottie_linear below map theirs here.
                    return new LottieBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for lottie is invalid. Received: " + tag);
            case LAYOUT_LOTTIE_HEADER:
                if ("layout/lottie_header_0".equals(tag)) {
                    // LottieListBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, null, LottieListBinding.sViewsWithIds);
                    // Eighteen slots. Slots 12 to 17 come in order, a LinearLayout, two
                    // AppCompatImageViews, a LottieAnimationView, a RelativeLayout and a TextView,
                    // then TextViews from 2 and 1.
                    return new LottieListBinding(component, view, (android.widget.LinearLayout) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[14], (com.airbnb.lottie.LottieAnimationView) bindings[15], (android.widget.RelativeLayout) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for lottie_header is invalid. Received: " + tag);
            case LAYOUT_LOTTIE_LINEAR:
                if ("layout/lottie_linear_0".equals(tag)) {
                    // LottieOverlayBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, LottieOverlayBinding.sViewsWithIds);
                    // Ten slots: 5 and 6 as LinearLayouts, 9 and 3 as AppCompatImageViews, 7 as a
                    // LottieAnimationView, and TextViews from 2, 4 and 1.
                    return new LottieOverlayBinding(component, view, (android.widget.LinearLayout) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (com.airbnb.lottie.LottieAnimationView) bindings[7], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for lottie_linear is invalid. Received: " + tag);
            case LAYOUT_MAIN_CONTENT:
                if ("layout/main_content_0".equals(tag)) {
                    // main_content builds MainContentBinding with only the root.
                    return new MainContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for main_content is invalid. Received: " + tag);
            case LAYOUT_MAIN_DRAWER:
                if ("layout/main_drawer_0".equals(tag)) {
                    // MainDrawerBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 39, MainDrawerBinding.sIncludes, MainDrawerBinding.sViewsWithIds);
                    // Thirty-nine slots, and sIncludes lets mapBindings bind included layouts too,
                    // so slot 4 holds a BaseViewBinding object, not a view. Thirty-four slots
                    // reach the constructor; 1, 8, 24, 25 and 26 do not. Slots 30 to 38 go last,
                    // in order.
                    return new MainDrawerBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.view.View) bindings[2], (selnevia.instagram.video.downloader.photo.view.view.MoveContainer) bindings[3], (androidx.drawerlayout.widget.DrawerLayout) bindings[28], (android.widget.FrameLayout) bindings[18], (android.widget.FrameLayout) bindings[19], (android.widget.FrameLayout) bindings[17], (app.binding.BaseViewBinding) bindings[4], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[22], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (selnevia.instagram.video.downloader.photo.view.drawer.LeftDrawerLayout2) bindings[29], (android.widget.ImageView) bindings[16], (android.widget.LinearLayout) bindings[14], (android.widget.RelativeLayout) bindings[27], (android.widget.RelativeLayout) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.viewpager2.widget.ViewPager2) bindings[5], (android.widget.ImageView) bindings[30], (android.widget.ImageView) bindings[31], (android.widget.ImageView) bindings[32], (android.widget.ImageView) bindings[33], (android.widget.ImageView) bindings[34], (android.widget.ImageView) bindings[35], (androidx.constraintlayout.widget.ConstraintLayout) bindings[36], (android.widget.FrameLayout) bindings[37], (android.widget.FrameLayout) bindings[38]);
                }
                throw new IllegalArgumentException("The tag for main_drawer is invalid. Received: " + tag);
            case LAYOUT_MEDIA_CONTROL_BASE:
                if ("layout/media_control_base_0".equals(tag)) {
                    // media_control_base builds MediaControlBinding with only the root.
                    return new MediaControlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for media_control_base is invalid. Received: " + tag);
            case LAYOUT_MULTI_INFO_PAGER:
                if ("layout/multi_info_pager_0".equals(tag)) {
                    // MultiInfoPagerImpl still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, MultiInfoPagerImpl.idToIndex);
                    // Six slots: 4 as a MultiInfoHorizontalLayout, 3 as a MultiInfoLayout, 5 as a
                    // MusicInfoLayout, 1 as a TouchFrameLayout and 2 as a ViewPager2.
                    return new MultiInfoPagerImpl(component, view, (selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout) bindings[4], (selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout) bindings[3], (selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout) bindings[5], (selnevia.instagram.video.downloader.photo.view.view.TouchFrameLayout) bindings[1], (androidx.viewpager2.widget.ViewPager2) bindings[2]);
                }
                throw new IllegalArgumentException("The tag for multi_info_pager is invalid. Received: " + tag);
            case LAYOUT_PLAY_CONTROL_BASE:
                if ("layout/play_control_base_0".equals(tag)) {
                    // PlayControlBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 25, null, PlayControlBinding.sViewsWithIds);
                    // Twenty-five slots and seventeen views. 23 is a RingProgressBar, 6 a
                    // DownloadButton, 13 a MyTimeBar and 20 a VisibilityImageView; the rest are
                    // layouts, images and texts.
                    return new PlayControlBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (androidx.constraintlayout.widget.ConstraintLayout) bindings[19], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (android.widget.ImageView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[17], (selnevia.instagram.video.downloader.photo.view.view.VisibilityImageView) bindings[20], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[22], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (selnevia.instagram.video.downloader.photo.view.view.RingProgressBar) bindings[23], (selnevia.instagram.video.downloader.photo.view.view.DownloadButton) bindings[6], (selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[24], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[14]);
                }
                throw new IllegalArgumentException("The tag for play_control_base is invalid. Received: " + tag);
            case LAYOUT_PLAYER_CONTROLS_BASE:
                if ("layout/player_controls_base_0".equals(tag)) {
                    // player_controls_base builds PlayerControlsBinding from the root, unlike
                    // play_control_base above, which maps 25 slots.
                    return new PlayerControlsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for player_controls_base is invalid. Received: " + tag);
            case LAYOUT_PROFILE_LAYOUT:
                if ("layout/profile_layout_0".equals(tag)) {
                    // profile_layout builds ScreenDetailBinding with no mapped views.
                    return new ScreenDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_layout is invalid. Received: " + tag);
            case LAYOUT_PROGRESS_FRAME:
                if ("layout/progress_frame_0".equals(tag)) {
                    // progress_frame builds ProgressFrameBinding from the root alone.
                    return new ProgressFrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for progress_frame is invalid. Received: " + tag);
            case LAYOUT_QUAD_TEXT:
                if ("layout/quad_text_0".equals(tag)) {
                    // QuadTextImpl still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, QuadTextImpl.idToIndex);
                    // Five slots, four TextViews passed in descending order, 4, 3, 2, 1.
                    return new QuadTextImpl(component, view, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for quad_text is invalid. Received: " + tag);
            case LAYOUT_QUAD_TEXT_FLAT:
                if ("layout/quad_text_flat_0".equals(tag)) {
                    // quad_text_flat builds PhotoDetailBinding with no mapped views.
                    return new PhotoDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for quad_text_flat is invalid. Received: " + tag);
            case LAYOUT_QUAD_TEXT_ROW:
                if ("layout/quad_text_row_0".equals(tag)) {
                    // QuadTextRowImpl still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, QuadTextRowImpl.idToIndex);
                    // Five slots, four TextViews passed as 3, 2, 4, 1; the order differs from
                    // quad_text, so the two classes' fields do not line up by slot.
                    return new QuadTextRowImpl(component, view, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for quad_text_row is invalid. Received: " + tag);
            case LAYOUT_RECYCLER_FRAME_BASE:
                if ("layout/recycler_frame_base_0".equals(tag)) {
                    // RecyclerFrameBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, RecyclerFrameBinding.sViewsWithIds);
                    // Twelve slots and seven views: 8, 9, 10, 5, 6, 11 and 4, where 5 is a
                    // RecyclerView and 4 a plain View.
                    return new RecyclerFrameBinding(component, view, (android.widget.FrameLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (android.view.View) bindings[4]);
                }
                throw new IllegalArgumentException("The tag for recycler_frame_base is invalid. Received: " + tag);
            case LAYOUT_SCROLL_LIST:
                if ("layout/scroll_list_0".equals(tag)) {
                    // scroll_list builds ScrollListImpl from the root alone.
                    return new ScrollListImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for scroll_list is invalid. Received: " + tag);
            case LAYOUT_SETTINGS_BASE:
                if ("layout/settings_base_0".equals(tag)) {
                    // settings_base builds FilterOptionsBinding with no mapped views.
                    return new FilterOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings_base is invalid. Received: " + tag);
            case LAYOUT_SHAPEABLE_ITEM_BASE:
                if ("layout/shapeable_item_base_0".equals(tag)) {
                    // ShapeableItemBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, ShapeableItemBinding.sViewsWithIds);
                    // Fifteen slots and nine views: 1, 11, 3, 10, 12, 13, 14, 4 and 6, with a
                    // ShapeableImageView at 11 and a RecyclerView at 10.
                    return new ShapeableItemBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.google.android.material.imageview.ShapeableImageView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (android.widget.TextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.view.View) bindings[6]);
                }
                throw new IllegalArgumentException("The tag for shapeable_item_base is invalid. Received: " + tag);
            case LAYOUT_SIMPLE_ITEM:
                if ("layout/simple_item_0".equals(tag)) {
                    // Root, then 0, then component, the same argument order as ListItemBinding2.
                    return new SimpleItemBinding(view, 0, component);
                }
                throw new IllegalArgumentException("The tag for simple_item is invalid. Received: " + tag);
            case LAYOUT_SINGLE_TEXT_ALT_BASE:
                if ("layout/single_text_alt_base_0".equals(tag)) {
                    // SingleTextAltBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SingleTextAltBinding.sViewsWithIds);
                    // Two slots, slot 1 as a TextView; the same shape as single_text_base below
                    // but a separate class.
                    return new SingleTextAltBinding(component, view, (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for single_text_alt_base is invalid. Received: " + tag);
            case LAYOUT_SINGLE_TEXT_BASE:
                if ("layout/single_text_base_0".equals(tag)) {
                    // SingleTextBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, SingleTextBinding.sViewsWithIds);
                    // Two slots, slot 1 as a TextView, for single_text_base.
                    return new SingleTextBinding(component, view, (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for single_text_base is invalid. Received: " + tag);
            case LAYOUT_SINGLE_VIEW:
                if ("layout/single_view_0".equals(tag)) {
                    // single_view builds DownloadGridItemBinding from the root alone.
                    return new DownloadGridItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for single_view is invalid. Received: " + tag);
            case LAYOUT_SINGLE_VIEW_BASE:
                if ("layout/single_view_base_0".equals(tag)) {
                    // DualViewBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, DualViewBinding.sViewsWithIds);
                    // Eight slots, and only slot 1, a plain View, reaches the constructor.
                    return new DualViewBinding(component, view, (android.view.View) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for single_view_base is invalid. Received: " + tag);
            case LAYOUT_SORT_OPTIONS:
                if ("layout/sort_options_0".equals(tag)) {
                    // SortOptionsBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, SortOptionsBinding.sViewsWithIds);
                    // Seven slots: two DownloadSortItemViews from 4 and 3 in that order, then
                    // AppCompatTextViews from 6 and 1.
                    return new SortOptionsBinding(component, view, (selnevia.instagram.video.downloader.photo.view.view.DownloadSortItemView) bindings[4], (selnevia.instagram.video.downloader.photo.view.view.DownloadSortItemView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for sort_options is invalid. Received: " + tag);
            case LAYOUT_SPARSE_VIEW:
                if ("layout/sparse_view_0".equals(tag)) {
                    // Root, 0, component order again.
                    return new SparseViewBinding(view, 0, component);
                }
                throw new IllegalArgumentException("The tag for sparse_view is invalid. Received: " + tag);
            case LAYOUT_SPLASH:
                if ("layout/splash_0".equals(tag)) {
                    // splash also uses the root, 0, component order.
                    return new SplashBinding(view, 0, component);
                }
                throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
            case LAYOUT_SWIPE_LIST_BASE:
                if ("layout/swipe_list_base_0".equals(tag)) {
                    // swipe_list_base builds SwipeListBinding2, not the SwipeListBinding used for
                    // abstract_list_screen.
                    return new SwipeListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for swipe_list_base is invalid. Received: " + tag);
            case LAYOUT_TAB_PAGER_PANEL:
                if ("layout/tab_pager_panel_0".equals(tag)) {
                    // VideoPagerBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, VideoPagerBinding.sViewsWithIds);
                    // Eleven slots and seven views: 1, 3, 4, 7, 10, 2 and 9, with a TabLayout at 7
                    // and a ViewPager2 at 9.
                    return new VideoPagerBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.LinearLayout) bindings[4], (com.google.android.material.tabs.TabLayout) bindings[7], (android.widget.TextView) bindings[10], (android.view.View) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[9]);
                }
                throw new IllegalArgumentException("The tag for tab_pager_panel is invalid. Received: " + tag);
            case LAYOUT_TABBED_PAGER:
                if ("layout/tabbed_pager_0".equals(tag)) {
                    // TabbedContentBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, TabbedContentBinding.sViewsWithIds);
                    // Thirteen slots and ten views, with a TabLayout at 2 and a ViewPager2 at 7;
                    // the LinearLayouts come from 10, 9 and 8.
                    return new TabbedContentBinding(component, view, (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[9], (android.view.View) bindings[6], (android.widget.TextView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.LinearLayout) bindings[8], (com.google.android.material.tabs.TabLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (androidx.viewpager2.widget.ViewPager2) bindings[7]);
                }
                throw new IllegalArgumentException("The tag for tabbed_pager is invalid. Received: " + tag);
            case LAYOUT_TEXT_CARD:
                if ("layout/text_card_0".equals(tag)) {
                    // TextCardWithTitleBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, TextCardWithTitleBinding.sViewsWithIds);
                    // Eleven slots, two passed: 1 as a plain View and 4 as a TextView.
                    return new TextCardWithTitleBinding(component, view, (android.view.View) bindings[1], (android.widget.TextView) bindings[4]);
                }
                throw new IllegalArgumentException("The tag for text_card is invalid. Received: " + tag);
            case LAYOUT_THREE_IMAGE_BASE:
                if ("layout/three_image_base_0".equals(tag)) {
                    // ThreeImageBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, ThreeImageBinding.sViewsWithIds);
                    // Twelve slots: 9 as a ConstraintLayout, ImageViews from 10, 11 and 2, and
                    // TextViews from 1, 7 and 5.
                    return new ThreeImageBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5]);
                }
                throw new IllegalArgumentException("The tag for three_image_base is invalid. Received: " + tag);
            case LAYOUT_THREE_VIEW:
                if ("layout/three_view_0".equals(tag)) {
                    // three_view uses the root, 0, component order.
                    return new ThreeViewBinding(view, 0, component);
                }
                throw new IllegalArgumentException("The tag for three_view is invalid. Received: " + tag);
            case LAYOUT_TWO_LINE_ROW:
                if ("layout/two_line_row_0".equals(tag)) {
                    // TwoLineRowBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, TwoLineRowBinding.sViewsWithIds);
                    // Seven slots: 6 as a LinearLayout, then TextViews from 5 and 3.
                    return new TwoLineRowBinding(component, view, (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]);
                }
                throw new IllegalArgumentException("The tag for two_line_row is invalid. Received: " + tag);
            case LAYOUT_TWO_PANEL:
                if ("layout/two_panel_0".equals(tag)) {
                    // ItemStatsBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemStatsBinding.sViewsWithIds);
                    // Five slots: LinearLayouts from 3 and 2, TextViews from 4 and 1.
                    return new ItemStatsBinding(component, view, (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for two_panel is invalid. Received: " + tag);
            case LAYOUT_TWO_TEXT:
                if ("layout/two_text_0".equals(tag)) {
                    // CounterBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, CounterBinding.sViewsWithIds);
                    // Five slots, two AppCompatTextViews passed as 4 then 1.
                    return new CounterBinding(component, view, (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for two_text is invalid. Received: " + tag);
            case LAYOUT_TWO_TEXT_BASE:
                if ("layout/two_text_base_0".equals(tag)) {
                    // two_text_base builds TwoTextBinding2 with no mapped views, unlike two_text
                    // above.
                    return new TwoTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for two_text_base is invalid. Received: " + tag);
            case LAYOUT_VIEW_DOWNLOAD_COMPLETE_TOAST:
                if ("layout/view_download_complete_toast_0".equals(tag)) {
                    // view_download_complete_toast builds SingleConstraintBinding from the root
                    // alone.
                    return new SingleConstraintBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_download_complete_toast is invalid. Received: " + tag);
            case LAYOUT_WEB_PROGRESS:
                if ("layout/web_progress_0".equals(tag)) {
                    // WebProgressItemBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, WebProgressItemBinding.sViewsWithIds);
                    // Thirteen slots and seven views: 8 and 9 as ConstraintLayouts, 10 and 11 as
                    // FrameLayouts, 12 as an AppCompatImageView, 6 as a WebProgressBar and 4 as a
                    // TextView.
                    return new WebProgressItemBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.FrameLayout) bindings[10], (android.widget.FrameLayout) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[12], (selnevia.instagram.video.downloader.photo.view.view.WebProgressBar) bindings[6], (android.widget.TextView) bindings[4]);
                }
                throw new IllegalArgumentException("The tag for web_progress is invalid. Received: " + tag);
            case LAYOUT_WELFARE_BASE:
                if ("layout/welfare_base_0".equals(tag)) {
                    // WelfareBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, WelfareBinding.sIncludes, WelfareBinding.sViewsWithIds);
                    // Fourteen slots with sIncludes, so slots 2, 4 and 3 hold child binding
                    // objects, a ProfileCardBindingBase, an OverlayBindingBase and a
                    // LottieInfoBinding; 12, 13 and 1 are plain views.
                    return new WelfareBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (app.binding.ProfileCardBindingBase) bindings[2], (app.binding.OverlayBindingBase) bindings[4], (app.binding.LottieInfoBinding) bindings[3], (android.widget.ImageView) bindings[13], (android.widget.LinearLayout) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for welfare_base is invalid. Received: " + tag);
            case LAYOUT_WELFARE_LAYOUT_BATCH:
                if ("layout/welfare_layout_batch_0".equals(tag)) {
                    // LottieInfoImpl still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, LottieInfoImpl.idToIndex);
                    // Thirteen slots and nine views: ImageViews from 6 and 3, a LinearLayout from
                    // 2, a LottieAnimationView from 10, and TextViews from 8, 7, 9, 11 and 12.
                    return new LottieInfoImpl(component, view, (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[10], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12]);
                }
                throw new IllegalArgumentException("The tag for welfare_layout_batch is invalid. Received: " + tag);
            case LAYOUT_WELFARE_LAYOUT_NO_ADS:
                if ("layout/welfare_layout_no_ads_0".equals(tag)) {
                    // ProfileCardBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, null, ProfileCardBinding.sViewsWithIds);
                    // Twenty-one slots: 13 to 20 in order, two ImageViews, a LinearLayout, a
                    // LottieAnimationView and four TextViews, then 12 as a TextView.
                    return new ProfileCardBinding(component, view, (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[14], (android.widget.LinearLayout) bindings[15], (com.airbnb.lottie.LottieAnimationView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[12]);
                }
                throw new IllegalArgumentException("The tag for welfare_layout_no_ads is invalid. Received: " + tag);
            case LAYOUT_WELFARE_LAYOUT_NO_LOGIN:
                if ("layout/welfare_layout_no_login_0".equals(tag)) {
                    // ImageTextGridBinding still takes its views: they are mapped here, in the slots of its layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ImageTextGridBinding.idToIndex);
                    // Eleven slots, keyed by idToIndex: 7 as a ConstraintLayout, ImageViews from
                    // 6, 10 and 3, and TextViews from 2, 8, 9 and 1.
                    return new ImageTextGridBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[1]);
                }
                throw new IllegalArgumentException("The tag for welfare_layout_no_login is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_STARTUP:
                if ("layout/activity_startup_0".equals(tag)) {
                    // From here most classes are named by full package, app.binding, databinding,
                    // binding or app.databinding; the wildcard import covers only app.binding, so
                    // the full name picks the class.
                    return new app.binding.ActivityStartupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_PERSONAL:
                if ("layout/activity_personal_0".equals(tag)) {
                    // activity_personal builds databinding.ActivityPersonalBinding with only the
                    // root.
                    return new databinding.ActivityPersonalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
            case LAYOUT_ITEM_PERSONAL_TAB:
                if ("layout/item_personal_tab_0".equals(tag)) {
                    // Reached through key 206.
                    return new databinding.ItemPersonalTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_personal_tab is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_TEST_PARSE:
                if ("layout/activity_test_parse_0".equals(tag)) {
                    // activity_test_parse builds databinding.ActivityTestParseBinding from the
                    // root alone.
                    return new databinding.ActivityTestParseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test_parse is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_STORAGE_PERMISSION_TR:
                if ("layout/activity_storage_permission_tr_0".equals(tag)) {
                    // activity_storage_permission_tr builds a class from the databinding package,
                    // while activity_storage_permission below builds one from the binding package.
                    return new databinding.ActivityStoragePermissionTrBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_storage_permission_tr is invalid. Received: " + tag);
            case LAYOUT_AC_DEVELOP:
                if ("layout/ac_develop_0".equals(tag)) {
                    // ac_develop builds databinding.ActivityBinding.
                    return new databinding.ActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for ac_develop is invalid. Received: " + tag);
            case LAYOUT_ITEM_MEMBER_CARD:
                if ("layout/item_member_card_0".equals(tag)) {
                    // item_member_card builds app.binding.MemberCardBinding.
                    return new app.binding.MemberCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_member_card is invalid. Received: " + tag);
            case LAYOUT_ITEM_RECENTLY_SMALL:
                if ("layout/item_recently_small_0".equals(tag)) {
                    // item_recently_small builds databinding.ItemCardBinding, not the
                    // SettingsItemBinding that item_card uses.
                    return new databinding.ItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recently_small is invalid. Received: " + tag);
            case LAYOUT_WEB_CONTAINER:
                if ("layout/web_container_0".equals(tag)) {
                    // web_container builds databinding.WebContainerBinding.
                    return new databinding.WebContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for web_container is invalid. Received: " + tag);
            case LAYOUT_DIALOG_PERMISSION:
                if ("layout/dialog_permission_0".equals(tag)) {
                    // dialog_permission builds databinding.DialogPermissionBinding from the root
                    // alone.
                    return new databinding.DialogPermissionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_PRIVACY_MANAGE:
                if ("layout/activity_privacy_manage_0".equals(tag)) {
                    // The next four cases build classes from the binding package.
                    return new binding.ActivityPrivacyManageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_privacy_manage is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_DATA_OFFICER:
                if ("layout/activity_data_officer_0".equals(tag)) {
                    // activity_data_officer builds binding.ActivityDataOfficerBinding.
                    return new binding.ActivityDataOfficerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_data_officer is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_DATA_PORTABILITY:
                if ("layout/activity_data_portability_0".equals(tag)) {
                    // activity_data_portability builds binding.ActivityDataPortabilityBinding.
                    return new binding.ActivityDataPortabilityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_data_portability is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_STORAGE_PERMISSION:
                if ("layout/activity_storage_permission_0".equals(tag)) {
                    // activity_storage_permission builds binding.ActivityStoragePermissionBinding.
                    return new binding.ActivityStoragePermissionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_storage_permission is invalid. Received: " + tag);
            case LAYOUT_WEB_VIEW:
                if ("layout/web_view_0".equals(tag)) {
                    // web_view builds app.databinding.WebViewBinding, a package used by no other
                    // case.
                    return new app.databinding.WebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
            case LAYOUT_PREVIEW_PAGER:
                if ("layout/preview_pager_0".equals(tag)) {
                    // preview_pager builds databinding.PreviewPagerBindingImpl from the root
                    // alone.
                    return new databinding.PreviewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for preview_pager is invalid. Received: " + tag);
            case LAYOUT_ACTIVITY_SET_PHOTO:
                if ("layout/activity_set_photo_0".equals(tag)) {
                    // From here the class names are unqualified again, found through this package
                    // or the app.binding wildcard import.
                    return new ActivitySetPhotoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_photo is invalid. Received: " + tag);
            case LAYOUT_ITEM_PREVIEW:
                if ("layout/item_preview_0".equals(tag)) {
                    // item_preview builds ItemPreviewBinding with no mapped views.
                    return new ItemPreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_preview is invalid. Received: " + tag);
            case LAYOUT_TAB_PAGE:
                if ("layout/tab_page_0".equals(tag)) {
                    // tab_page, tab_title and tab_item each build their own class from the root
                    // alone.
                    return new TabPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_page is invalid. Received: " + tag);
            case LAYOUT_TAB_TITLE:
                if ("layout/tab_title_0".equals(tag)) {
                    return new TabTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_title is invalid. Received: " + tag);
            case LAYOUT_TAB_ITEM:
                if ("layout/tab_item_0".equals(tag)) {
                    return new TabItemBinding(component, view);
                }
                // The last case; its tag must be "layout/tab_item_0".
                throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
            }
        }
        // Reached when the resource id is not in the table, or when no case matched its key.
        return null;
    }

    /**
     * The overload for several root views returns null both when the array is null or empty and
     * when it has views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // None of the app's binding layouts has a <merge> root.
        return null;
    }

    /**
     * Maps a root's tag back to its R.layout id; a null tag or a tag missing from KEYS gives 0.
     * Example: "layout/abstract_frame_0" gives R.layout.abstract_frame, while
     * "layout/abstract_frame_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns before the map lookup, so a null tag never becomes a map key.
        if (tag == null) {
            return 0;
        }
        // The lookup is an exact string match: a tag differing in any character, or without the
        // "_0" ending, gives null here.
        Integer tmpVal = InnerLayoutIdLookup.KEYS.get(tag);
        // A null from the map is turned into 0 so that unboxing never meets a null.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * KEYS sits in a nested class so the map is filled only when the class is first used, on the
     * first getLayoutId call that gets past the null check, not when DataBinderMapperImpl itself
     * is initialised.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 96 is only a starting capacity. With HashMap's default load factor of 0.75 the map
         * resizes once it holds more than 72 entries, so all 118 puts below still fit, after
         * resizing.
         */
        static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(96);

        static {
            // Each key is the exact tag that getDataBinder's matching case checks, and each value
            // is the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP; a tag spelled differently
            // here than in its case would send getLayoutId an id whose case then throws.
            KEYS.put("layout/abstract_banner_ad_0", R.layout.abstract_banner_ad);
            KEYS.put("layout/abstract_frame_0", R.layout.abstract_frame);
            KEYS.put("layout/abstract_icon_row_0", R.layout.abstract_icon_row);
            KEYS.put("layout/abstract_input_0", R.layout.abstract_input);
            KEYS.put("layout/abstract_labels_0", R.layout.abstract_labels);
            KEYS.put("layout/abstract_list_screen_0", R.layout.abstract_list_screen);
            KEYS.put("layout/abstract_profile_item_0", R.layout.abstract_profile_item);
            KEYS.put("layout/abstract_search_0", R.layout.abstract_search);
            KEYS.put("layout/abstract_tab_pager_0", R.layout.abstract_tab_pager);
            KEYS.put("layout/abstract_tabbed_pager_0", R.layout.abstract_tabbed_pager);
            KEYS.put("layout/activity_browser_web_list_0", R.layout.activity_browser_web_list);
            // activity_ins_native_int_ad's tag leads to its resource id, which getDataBinder then
            // maps to key 12.
            KEYS.put("layout/activity_ins_native_int_ad_0", R.layout.activity_ins_native_int_ad);
            KEYS.put("layout/activity_ins_web_0", R.layout.activity_ins_web);
            KEYS.put("layout/activity_multi_preview4_0", R.layout.activity_multi_preview4);
            KEYS.put("layout/activity_screen_family_ad_0", R.layout.activity_screen_family_ad);
            KEYS.put("layout/animated_card_0", R.layout.animated_card);
            KEYS.put("layout/banner_ad3_0", R.layout.banner_ad3);
            KEYS.put("layout/banner_base_0", R.layout.banner_base);
            KEYS.put("layout/banner_tab_pager_0", R.layout.banner_tab_pager);
            KEYS.put("layout/base_text_0", R.layout.base_text);
            KEYS.put("layout/base_triple_text_0", R.layout.base_triple_text);
            KEYS.put("layout/bg_file_item_multi_preview_0", R.layout.bg_file_item_multi_preview);
            KEYS.put("layout/card_text_0", R.layout.card_text);
            KEYS.put("layout/check_box_row_0", R.layout.check_box_row);
            KEYS.put("layout/comments_sheet_base_0", R.layout.comments_sheet_base);
            KEYS.put("layout/compose_host_0", R.layout.compose_host);
            KEYS.put("layout/compose_host2_0", R.layout.compose_host2);
            KEYS.put("layout/count_down_0", R.layout.count_down);
            KEYS.put("layout/detail_panel_0", R.layout.detail_panel);
            KEYS.put("layout/dual_text_0", R.layout.dual_text);
            KEYS.put("layout/empty_state_0", R.layout.empty_state);
            KEYS.put("layout/enable_linear_base_0", R.layout.enable_linear_base);
            KEYS.put("layout/footer_0", R.layout.footer);
            KEYS.put("layout/frame_container_0", R.layout.frame_container);
            KEYS.put("layout/frame_recycler_base_0", R.layout.frame_recycler_base);
            KEYS.put("layout/grid_screen_0", R.layout.grid_screen);
            KEYS.put("layout/home_banner_base_0", R.layout.home_banner_base);
            KEYS.put("layout/icon_pair_0", R.layout.icon_pair);
            KEYS.put("layout/icon_text_0", R.layout.icon_text);
            KEYS.put("layout/image_layout_0", R.layout.image_layout);
            KEYS.put("layout/image_preview_0", R.layout.image_preview);
            KEYS.put("layout/image_row_0", R.layout.image_row);
            KEYS.put("layout/image_scroll_list_0", R.layout.image_scroll_list);
            KEYS.put("layout/image_text_base_0", R.layout.image_text_base);
            KEYS.put("layout/image_text_base2_0", R.layout.image_text_base2);
            KEYS.put("layout/include_common_title_0", R.layout.include_common_title);
            KEYS.put("layout/input_bar_base_0", R.layout.input_bar_base);
            KEYS.put("layout/item_base_0", R.layout.item_base);
            KEYS.put("layout/item_card_0", R.layout.item_card);
            KEYS.put("layout/item_card_base_0", R.layout.item_card_base);
            KEYS.put("layout/item_row_base_0", R.layout.item_row_base);
            KEYS.put("layout/list_container_base_0", R.layout.list_container_base);
            KEYS.put("layout/list_item2_0", R.layout.list_item2);
            KEYS.put("layout/list_screen_0", R.layout.list_screen);
            KEYS.put("layout/lottie_0", R.layout.lottie);
            KEYS.put("layout/lottie_header_0", R.layout.lottie_header);
            KEYS.put("layout/lottie_linear_0", R.layout.lottie_linear);
            KEYS.put("layout/main_content_0", R.layout.main_content);
            // main_drawer's tag; the binding built for it maps 39 slots with includes.
            KEYS.put("layout/main_drawer_0", R.layout.main_drawer);
            KEYS.put("layout/media_control_base_0", R.layout.media_control_base);
            KEYS.put("layout/multi_info_pager_0", R.layout.multi_info_pager);
            KEYS.put("layout/play_control_base_0", R.layout.play_control_base);
            KEYS.put("layout/player_controls_base_0", R.layout.player_controls_base);
            KEYS.put("layout/profile_layout_0", R.layout.profile_layout);
            KEYS.put("layout/progress_frame_0", R.layout.progress_frame);
            KEYS.put("layout/quad_text_0", R.layout.quad_text);
            KEYS.put("layout/quad_text_flat_0", R.layout.quad_text_flat);
            KEYS.put("layout/quad_text_row_0", R.layout.quad_text_row);
            KEYS.put("layout/recycler_frame_base_0", R.layout.recycler_frame_base);
            KEYS.put("layout/scroll_list_0", R.layout.scroll_list);
            KEYS.put("layout/settings_base_0", R.layout.settings_base);
            KEYS.put("layout/shapeable_item_base_0", R.layout.shapeable_item_base);
            KEYS.put("layout/simple_item_0", R.layout.simple_item);
            KEYS.put("layout/single_text_alt_base_0", R.layout.single_text_alt_base);
            KEYS.put("layout/single_text_base_0", R.layout.single_text_base);
            KEYS.put("layout/single_view_0", R.layout.single_view);
            KEYS.put("layout/single_view_base_0", R.layout.single_view_base);
            KEYS.put("layout/sort_options_0", R.layout.sort_options);
            KEYS.put("layout/sparse_view_0", R.layout.sparse_view);
            KEYS.put("layout/splash_0", R.layout.splash);
            KEYS.put("layout/swipe_list_base_0", R.layout.swipe_list_base);
            KEYS.put("layout/tab_pager_panel_0", R.layout.tab_pager_panel);
            KEYS.put("layout/tabbed_pager_0", R.layout.tabbed_pager);
            KEYS.put("layout/text_card_0", R.layout.text_card);
            KEYS.put("layout/three_image_base_0", R.layout.three_image_base);
            KEYS.put("layout/three_view_0", R.layout.three_view);
            KEYS.put("layout/two_line_row_0", R.layout.two_line_row);
            KEYS.put("layout/two_panel_0", R.layout.two_panel);
            KEYS.put("layout/two_text_0", R.layout.two_text);
            KEYS.put("layout/two_text_base_0", R.layout.two_text_base);
            KEYS.put("layout/view_download_complete_toast_0", R.layout.view_download_complete_toast);
            KEYS.put("layout/web_progress_0", R.layout.web_progress);
            KEYS.put("layout/welfare_base_0", R.layout.welfare_base);
            KEYS.put("layout/welfare_layout_batch_0", R.layout.welfare_layout_batch);
            KEYS.put("layout/welfare_layout_no_ads_0", R.layout.welfare_layout_no_ads);
            KEYS.put("layout/welfare_layout_no_login_0", R.layout.welfare_layout_no_login);
            KEYS.put("layout/activity_startup_0", R.layout.activity_startup);
            KEYS.put("layout/activity_personal_0", R.layout.activity_personal);
            // item_personal_tab's tag leads to the resource id stored with key 206.
            KEYS.put("layout/item_personal_tab_0", R.layout.item_personal_tab);
            KEYS.put("layout/activity_test_parse_0", R.layout.activity_test_parse);
            KEYS.put("layout/activity_storage_permission_tr_0", R.layout.activity_storage_permission_tr);
            KEYS.put("layout/ac_develop_0", R.layout.ac_develop);
            KEYS.put("layout/item_member_card_0", R.layout.item_member_card);
            KEYS.put("layout/item_recently_small_0", R.layout.item_recently_small);
            KEYS.put("layout/web_container_0", R.layout.web_container);
            KEYS.put("layout/dialog_permission_0", R.layout.dialog_permission);
            KEYS.put("layout/activity_privacy_manage_0", R.layout.activity_privacy_manage);
            KEYS.put("layout/activity_data_officer_0", R.layout.activity_data_officer);
            KEYS.put("layout/activity_data_portability_0", R.layout.activity_data_portability);
            KEYS.put("layout/activity_storage_permission_0", R.layout.activity_storage_permission);
            KEYS.put("layout/web_view_0", R.layout.web_view);
            KEYS.put("layout/preview_pager_0", R.layout.preview_pager);
            KEYS.put("layout/activity_set_photo_0", R.layout.activity_set_photo);
            KEYS.put("layout/item_preview_0", R.layout.item_preview);
            KEYS.put("layout/tab_page_0", R.layout.tab_page);
            KEYS.put("layout/tab_title_0", R.layout.tab_title);
            KEYS.put("layout/tab_item_0", R.layout.tab_item);
            // The 118th entry, item_post_select; both tables end with the same layout, though the
            // order of entries does not affect either lookup.
            KEYS.put("layout/item_post_select_0", R.layout.item_post_select);
        }
    }
}
