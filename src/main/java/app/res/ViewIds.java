/*
 * Re-exports view ids of the app module. Each constant copies the R.id field with exactly the same
 * name, so code in other packages can read these ids from app.res instead of importing
 * com.chat.app.R. Adding an id here needs a matching id in the layouts, or the R.id reference will
 * not compile.
 */
package app.res;

import com.chat.app.R;

/**
 * View ids that the binding classes and screens look up by name.
 */
public final class ViewIds {
    /**
     * Constants are kept in ASCII order of their names. That order puts capital letters before
     * underscores, so titleBar and titleText come before title_bar, and digits before underscores,
     * so tv2 comes before tv_eight.
     */
    public static final int avatar = R.id.avatar;
    public static final int button_container = R.id.button_container;
    public static final int cancel_button = R.id.cancel_button;
    public static final int confirm_button = R.id.confirm_button;
    public static final int container = R.id.container;
    public static final int content_frame = R.id.content_frame;
    public static final int countdownLayout = R.id.countdownLayout;
    public static final int errorText = R.id.errorText;
    public static final int firstShadowLayout = R.id.firstShadowLayout;
    public static final int iconImage = R.id.iconImage;
    public static final int imageView = R.id.imageView;
    public static final int img = R.id.img;
    public static final int img_one = R.id.img_one;
    public static final int img_one2 = R.id.img_one2;
    public static final int img_two = R.id.img_two;
    public static final int inviteLayout = R.id.inviteLayout;
    public static final int item_root = R.id.item_root;
    public static final int layout_five = R.id.layout_five;
    public static final int layout_four = R.id.layout_four;
    public static final int layout_one = R.id.layout_one;
    public static final int layout_three = R.id.layout_three;
    public static final int layout_two = R.id.layout_two;
    public static final int leftDivider = R.id.leftDivider;
    public static final int loginLayout = R.id.loginLayout;
    public static final int name_text = R.id.name_text;
    public static final int overlayContainer = R.id.overlayContainer;
    public static final int progress_bar = R.id.progress_bar;
    public static final int protocolView = R.id.protocolView;
    public static final int recycler_view = R.id.recycler_view;
    public static final int registerLayout = R.id.registerLayout;
    public static final int rightDivider = R.id.rightDivider;
    public static final int secondShadowLayout = R.id.secondShadowLayout;
    public static final int shadow_bottom = R.id.shadow_bottom;
    public static final int shadow_top = R.id.shadow_top;
    public static final int submitLayout = R.id.submitLayout;
    public static final int switch_one = R.id.switch_one;
    public static final int switch_two = R.id.switch_two;
    public static final int thirdPartyLoginView = R.id.thirdPartyLoginView;
    public static final int thirdShadowLayout = R.id.thirdShadowLayout;
    public static final int tipText = R.id.tipText;
    public static final int titleBar = R.id.titleBar;
    public static final int titleText = R.id.titleText;
    /**
     * title_bar is a separate id from titleBar above. Each constant mirrors only its own R.id
     * field, so the two are not interchangeable.
     */
    public static final int title_bar = R.id.title_bar;
    public static final int tv2 = R.id.tv2;
    public static final int tv3 = R.id.tv3;
    public static final int tv4 = R.id.tv4;
    public static final int tv_eight = R.id.tv_eight;
    public static final int tv_one = R.id.tv_one;
    /**
     * The names ending in 2 (img_one2, tv_one2, tv_two2) are ids of their own, not aliases of
     * img_one, tv_one and tv_two.
     */
    public static final int tv_one2 = R.id.tv_one2;
    public static final int tv_seven = R.id.tv_seven;
    public static final int tv_six = R.id.tv_six;
    public static final int tv_three = R.id.tv_three;
    public static final int tv_two = R.id.tv_two;
    public static final int tv_two2 = R.id.tv_two2;
    public static final int web_view = R.id.web_view;

    /**
     * The private constructor keeps the class from being instantiated, since it is only read for
     * its static fields.
     */
    private ViewIds() {
    }
}
