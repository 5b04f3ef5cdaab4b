/*
 * Base activity that subclasses extend by supplying a layout id and overriding the initData,
 * initView and setListener hooks. onCreate inflates that layout, creates the loading dialog and
 * binds views before running the hooks in a fixed order, then sizes the status bar placeholder. Rx
 * subscriptions registered through addDisposable are held together and cleared when the activity
 * is destroyed. The remaining helpers wrap XPopup builders, toasts and the clipboard for
 * subclasses.
 */
package com.dralaVia.search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralaVia.search.dialog.LoadDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class TSBaseActivity extends AppCompatActivity {

    public String TAG = getClass().getSimpleName(); //设置基类的TAG

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and any findViewById, since the bound
        // views only exist once it is inflated.
        setContentView(getLayoutId());
        loadDialog = new LoadDialog(this);

        ButterKnife.bind(this);
        // initData runs before initView, so the hooks can read Intent data before configuring
        // views.
        initData();
        initView();
        setStatusBarTextColor();
        setListener();
        // Requires each subclass layout to contain a view with id status_bar; without it
        // findViewById returns null and resizing it throws.
        setStateBarHeight();
    }

    // 设置状态栏文本颜色
    public void setStatusBarTextColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LAYOUT_FULLSCREEN lets content draw under the status bar, which is why the
            // status_bar view is then sized to fill that area; LIGHT_STATUS_BAR switches the bar's
            // icons to dark, and the version check limits both flags to API 23 and later.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setStateBarHeight() {
        setStateBarHeight(findViewById(R.id.status_bar), 0);
    }

    public void setStateBarHeight(View viewBar, int addHeight) {
        // Reads the platform's status_bar_height dimension by name; if it is absent or zero the
        // view keeps its size, otherwise a 72 px bar with addHeight 10 gives a height of 82 px.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        if (result <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
        layoutParams.height = result + addHeight;
        viewBar.setLayoutParams(layoutParams);
    }

    private LoadDialog loadDialog;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 获取布局文件的id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据，获取Intent传递过来的数据
     */
    protected void initData() {

    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        compositeDisposable.clear();
    }

    /**
     * 初始化控件
     */
    protected void initView() {

    }

    /**
     * 事件监听
     */
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here disposes the held subscriptions so their callbacks cannot touch a
        // destroyed activity; clear, unlike dispose, leaves the container usable.
        clearDisposable();
        if (loadDialog != null) {
            loadDialog = null;
        }
    }

    public void showLoading(String title) {
        // loadDialog exists only from onCreate until onDestroy nulls it, so call this and
        // hiddenLoading only within that span.
        loadDialog.showLoadingDialog(title);
    }

    public void hiddenLoading() {
        if (loadDialog.isShowing())
            loadDialog.dismissLoadingDialog();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showCustomPopupView(BasePopupView basePopupView, boolean canDismiss) {
        // canDismiss controls both the back key and touches outside the popup.
        new XPopup.Builder(this)
                .dismissOnBackPressed(canDismiss) // 是否按返回键关闭
                .dismissOnTouchOutside(canDismiss) // 是否触摸弹窗外关闭
                .isDestroyOnDismiss(true)
                .borderRadius(10F)
                .asCustom(basePopupView)
                .show();
    }

    public void showCustomPartShadowView(View atView, PartShadowPopupView view) {
        new XPopup.Builder(this).atView(atView)
                .dismissOnBackPressed(true) // 是否按返回键关闭
                .dismissOnTouchOutside(true) // 是否触摸弹窗外关闭
                .isDestroyOnDismiss(true)
                .asCustom(view)
                .show();
    }

    public void showBottomSheet(String title, String[] items, OnSelectListener onSelectListener) {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true) // 是否按返回键关闭
                .dismissOnTouchOutside(true) // 是否触摸弹窗外关闭
                .isDestroyOnDismiss(true)
                .borderRadius(XPopupUtils.dp2px(this, 15))
                .asBottomList(title, items, onSelectListener).show();
    }

    public void showAlertView(String meg, String cancel, String confirm, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        new XPopup.Builder(this).isDestroyOnDismiss(true)
                .asConfirm(getString(R.string.alert_title_str), meg, cancel, confirm, onConfirmListener, onCancelListener, false).show();
    }

    public void showSingleButtonAlertView(String title, String meg, String confirm, OnConfirmListener onConfirmListener) {
        new XPopup.Builder(this)
                .autoDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm(title, meg,
                        null, confirm, onConfirmListener, null, true, 0).show();
    }

    /**
     * 复制文字到剪切板
     */
    public void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, getString(R.string.copy_to_boad), Toast.LENGTH_SHORT).show();
    }

    /**
     * 快捷方式，方便开发过程中快速设置点击事件
     */
    public void setViewClick(@IdRes int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }
}
