/*
 * Shows a bottom popup with three linked wheel pickers filled from the province, city and county
 * lists of CodeToAddress, where each lower wheel lists only the entries whose parent_id equals the
 * id of the item currently chosen one level up. The constructor inflates the layout, builds the
 * popup, loads the lists and then wires the wheels, and initView depends on the lists that
 * initData loads. getLevelTwoData and getLevelThreeData overwrite the shared levelTwoList and
 * levelThreeList on every call, and the scroll listeners read those fields right after calling
 * them. Tapping OK hands the three current selections to the OnClickOkListener.
 */
package com.jalnolix.jalnolix.windows.dialog.wheelPicker.pickutil;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;

import com.app.framework.utils.ArrayUtils;
import com.app.framework.widget.popwindows.scrollerView.cityPickerView.CityBean;
import com.app.framework.widget.popwindows.scrollerView.cityPickerView.CodeToAddress;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.template.popup.AnimatorUtils;
import com.jalnolix.jalnolix.template.popup.BasePopup;
import com.jalnolix.jalnolix.windows.dialog.wheelPicker.loopView.LoopView;
import com.jalnolix.jalnolix.windows.dialog.wheelPicker.loopView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class WheelPickerUtil {
    private Context context;
    private View view;
    private BasePopup popupWindow;
    private OnClickOkListener onClickOkListener;

    private CodeToAddress codeToAddress;

    /**
     * The province, city and county lists from CodeToAddress, loaded once in initData and only
     * read afterwards.
     */
    private List<CityBean> listYear, listMonth, listDay;
    /**
     * Current pick on each wheel; levelTwo and levelThree are set to null when the level above has
     * no children, and OK then delivers nothing.
     */
    private CityBean levelOne, levelTwo, levelThree;
    /**
     * Children found by the last getLevelTwoData or getLevelThreeData call, which is not always
     * the list a wheel is showing.
     */
    private List<CityBean> levelTwoList, levelThreeList;

    public WheelPickerUtil(Context context) {
        this.context = context;
        LayoutInflater lay = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated before initPopWindow because the popup's onCreateContentView returns this view.
        view = lay.inflate(R.layout.popview_wheel_dateselect_view, null);
        initPopWindow();
        initData();
        initView();
    }

    private void initView() {
        Button btnCancel = view.findViewById(R.id.btnCancel);
        Button btnOK = view.findViewById(R.id.btnOK);
        final LoopView loopView1 = view.findViewById(R.id.loopView1);
        final LoopView loopView2 = view.findViewById(R.id.loopView2);
        final LoopView loopView3 = view.findViewById(R.id.loopView3);
        loopView1.setItems(listYear);
        loopView1.setNotLoop();
        // 设置初始位置
        loopView1.setCurrentPosition(0);
        // Assumes listYear is not empty and its first entry has at least one child with a child of
        // its own, since each get(0) throws on an empty list.
        levelOne = listYear.get(0);
        levelTwo = getLevelTwoData(levelOne.getId()).get(0);
        // The second call rebuilds levelTwoList with the same content, so the list wheel 2 shows
        // is the same object as levelTwoList afterwards; the same holds for wheel 3 below.
        loopView2.setItems(getLevelTwoData(levelOne.getId()));
        loopView2.setNotLoop();
        loopView2.setCurrentPosition(0);
        levelThree = getLevelThreeData(levelTwo.getId()).get(0);
        loopView3.setItems(getLevelThreeData(levelTwo.getId()));
        loopView3.setNotLoop();
        loopView3.setCurrentPosition(0);
        // 滑动监听
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                levelOne = listYear.get(index);
                // This call also replaces levelTwoList. When it is empty, wheels 2 and 3 keep
                // their old items and levelTwo and levelThree are cleared.
                if (ArrayUtils.listIsNull(getLevelTwoData(levelOne.getId()))) {
                    levelTwo = null;
                    levelThree = null;
                    return;
                }
                loopView2.setItems(levelTwoList);
                loopView2.setCurrentPosition(0);
                levelTwo = levelTwoList.get(0);

                if (ArrayUtils.listIsNull(getLevelThreeData(levelTwo.getId()))) {
                    levelThree = null;
                    return;
                }
                loopView3.setItems(levelThreeList);
                loopView3.setCurrentPosition(0);
                levelThree = levelThreeList.get(0);
            }
        });

        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // After wheel 1 picks an entry with no children, wheel 2 still shows its old items
                // while levelTwoList is empty, so every index fails this check and the scroll is
                // ignored.
                if (index >= levelTwoList.size()) {
                    return;
                }
                levelTwo = levelTwoList.get(index);
                if (ArrayUtils.listIsNull(getLevelThreeData(levelTwo.getId()))) {
                    levelThree = null;
                    return;
                }
                loopView3.setItems(levelThreeList);
                loopView3.setCurrentPosition(0);
                levelThree = levelThreeList.get(0);
            }
        });

        loopView3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Same guard as wheel 2: when levelThreeList was emptied by an upper wheel, wheel
                // 3 keeps stale items and its scrolls are ignored.
                if (index >= levelThreeList.size()) {
                    return;
                }
                levelThree = levelThreeList.get(index);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and delivers the selection 100 ms later, only when all three
                // levels are set. setOnClickOkListener must have been called before OK is tapped.
                popupWindow.dismiss();
                if (levelTwo == null || levelThree == null) {
                    return;
                }
                // The Handler is created on the thread running the click, so the callback runs
                // there as well.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClickOkListener.onClickOk(levelOne, levelTwo, levelThree);
                    }
                }, 100);
            }
        });
    }

    private void initData() {
        // CodeToAddress holds the loaded lists until clear() is called.
        codeToAddress = new CodeToAddress(context);
        listYear = codeToAddress.getList_province();
        listMonth = codeToAddress.getList_city();
        listDay = codeToAddress.getList_county();
    }

    private void initPopWindow() {
        popupWindow = new BasePopup(context) {
            @Override
            public void initView() {
                setWidthRatio(1);
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                // Moves all three wheels back to their first item 100 ms after the popup's
                // initView runs; only the wheel positions change, and the level fields keep what
                // the listeners last stored.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final LoopView loopView1 = view.findViewById(R.id.loopView1);
                        final LoopView loopView2 = view.findViewById(R.id.loopView2);
                        final LoopView loopView3 = view.findViewById(R.id.loopView3);
                        // 设置初始位置
                        loopView1.setCurrentPosition(0);
                        loopView2.setCurrentPosition(0);
                        loopView3.setCurrentPosition(0);
                    }
                }, 100);
            }

            @Override
            public View onCreateContentView() {
                return view;
            }

            @Override
            protected Animation onCreateShowAnimation() {
                return AnimatorUtils.getBottomToUpAnimation();
            }

            @Override
            protected Animation onCreateDismissAnimation() {
                return AnimatorUtils.getUpToBottomAnimation();
            }
        };
    }

    /**
     * Linear scan of listMonth for children of id, and it replaces levelTwoList as a side effect.
     * For example, with id "A" and cities whose parent ids are "A", "B", "A", it returns the first
     * and third city. A city with a null parent_id would throw here.
     */
    private List<CityBean> getLevelTwoData(String id) {
        levelTwoList = new ArrayList<>();
        for (int i = 0; i < listMonth.size(); i++) {
            if (listMonth.get(i).getParent_id().equals(id)) {
                levelTwoList.add(listMonth.get(i));
            }
        }
        return levelTwoList;
    }


    /**
     * Same filter as getLevelTwoData, run over listDay, and it replaces levelThreeList.
     */
    private List<CityBean> getLevelThreeData(String id) {
        levelThreeList = new ArrayList<>();
        for (int i = 0; i < listDay.size(); i++) {
            if (listDay.get(i).getParent_id().equals(id)) {
                levelThreeList.add(listDay.get(i));
            }
        }
        return levelThreeList;
    }

    /**
     * Shows the popup anchored to the given view; both show methods set bottom gravity first.
     */
    public void show(View view) {
        popupWindow.setPopupGravity(Gravity.BOTTOM);
        popupWindow.showPopupWindow(view);
    }

    public void show() {
        popupWindow.setPopupGravity(Gravity.BOTTOM);
        popupWindow.show();
    }


    /**
     * Releases the CodeToAddress data. The wheels keep the lists they already hold.
     */
    public void clear() {
        if (codeToAddress != null) {
            codeToAddress.clear();
        }
    }

    public void setOnDismissListener(BasePopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    /**
     * Called with all three selections set, never with a null level.
     */
    public interface OnClickOkListener {
        void onClickOk(CityBean levelOne, CityBean levelTwo, CityBean levelThree);
    }
}
