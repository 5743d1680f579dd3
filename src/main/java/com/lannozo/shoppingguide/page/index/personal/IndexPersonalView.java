/*
 * Defines what the presenter can ask of the personal page, as implemented by
 * IndexPersonalFragment: the host activity and the widgets for the user header, savings, sharing
 * and both update blocks, each typed as its concrete Android widget.
 */
package com.lannozo.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {

    /**
     * The fragment's implementation returns null while it is detached.
     */
    Activity getHostActivity();

    LinearLayout getUpdateOldLayout();//旧版升级

    TextView getVersionNameOldView();

    TextView getVersionNameNotificationOldView();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();
    TextView getVersionNameRemindOldView();

    TextView getVersionNameRemindProView();

    TextView getVersionNameProView();

    TextView getVersionNameNotificationProView();

    LinearLayout getDownloadStatusLayout();

    TextView getAppUpdateDownloadStatusView();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    TextView getUserNameView();

    LinearLayout getSaveMoneyBaseLayout();

    TextView getSaveMoneyValueView();

    LinearLayout getShareLayout();
}
