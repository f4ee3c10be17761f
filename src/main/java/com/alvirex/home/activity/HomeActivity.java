/*
 * Shows a home screen of twelve touchable tiles and the name from ConstantList.user's guide.
 * onCreate tags each tile 1 to 12 and routes its touches to onTouch, which shrinks the pressed
 * tile, restores it on release or when the finger slides off, and, once the release animation
 * ends, switches on the tag to open another screen or, for tag 12, a confirmation dialog. Pressing
 * Back twice within two seconds exits through SysApplication.
 */
package com.alvirex.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvirex.LonginInfo.activity.EdtLoginInfoActivity;
import com.alvirex.R;
import com.alvirex.advice.activity.AdviceActivity;
import com.alvirex.group.activity.GroupLsInfoListActivity;
import com.alvirex.home.vo.HomeLoginAgainItem;
import com.alvirex.notice.activity.NoticeActivity;
import com.alvirex.personalcode.activity.PersonalCodeActivity;
import com.alvirex.piclist.activity.PicListActivity;
import com.alvirex.recommend.activity.RecommendActivity;
import com.alvirex.recruitment.activity.RecruitmentActivity;
import com.alvirex.reviewfile.activity.ReviewFileListActivity;
import com.alvirex.travel.activity.TravelActivity;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.SysApplication;

import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends PMBaseAction implements View.OnTouchListener {

    /**
     * These fields are dereferenced right after init in onCreate, so each must be non-null by then
     * or setTag throws a NullPointerException.
     */
    @PmComment(R.id.layout1)
    LinearLayout layout1;
    @PmComment(R.id.layout2)
    LinearLayout layout2;
    @PmComment(R.id.layout3)
    LinearLayout layout3;
    @PmComment(R.id.layout4)
    LinearLayout layout4;
    @PmComment(R.id.layout5)
    LinearLayout layout5;
    @PmComment(R.id.layout6)
    LinearLayout layout6;
    @PmComment(R.id.layout7)
    LinearLayout layout7;
    @PmComment(R.id.layout8)
    LinearLayout layout8;
    @PmComment(R.id.layout9)
    LinearLayout layout9;
    @PmComment(R.id.layout10)
    LinearLayout layout10;
    @PmComment(R.id.layout11)
    LinearLayout layout11;
    @PmComment(R.id.layout12)
    LinearLayout layout12;
    @PmComment(R.id.name_text)
    TextView name_text;
    int state = 0;
    Animation scaleAnimation;
    Animation endAnimation;
    Animation cancelAnimation;
    /**
     * upSts says whether lifting the finger should play endAnimation and so navigate; it is
     * cleared once the finger moves outside the tile. moveSts makes cancelAnimation play at most
     * once per gesture. Both are reset on ACTION_DOWN.
     */
    Boolean upSts = true;
    Boolean moveSts = true;
    /**
     * Bounds of the pressed tile in its own coordinates, reset on every ACTION_DOWN and read on
     * ACTION_MOVE; it must be non-null before the first touch.
     */
    @NewObject(1)
    Rect rect;
    // 定义动画的起始值和结束值
    float start = 1.0f;
    /**
     * Pressed scale: the tile shrinks to 95% about its centre, so a 200-pixel-wide tile becomes
     * 190 pixels, losing 5 on each side.
     */
    float end = 0.95f;
    /**
     * Last touched tile, read when endAnimation finishes to pick the destination; touching another
     * tile before then replaces it.
     */
    View clickView;
    AnimationSet animationSet1;
    /**
     * Static, so the flag is shared by every HomeActivity instance and is written from the Timer
     * thread as well as the UI thread.
     */
    private static Boolean isExit = false;
    AlertDialog loginAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        init(HomeActivity.this, 1);
        // Tags 1 to 12 are the keys of the switch in onAnimationEnd; changing a tag changes which
        // screen the tile opens.
        layout1.setTag(1);
        layout2.setTag(2);
        layout3.setTag(3);
        layout4.setTag(4);
        layout5.setTag(5);
        layout6.setTag(6);
        layout7.setTag(7);
        layout8.setTag(8);
        layout9.setTag(9);
        layout10.setTag(10);
        layout11.setTag(11);
        layout12.setTag(12);

        layout1.setOnTouchListener(this);
        layout2.setOnTouchListener(this);
        layout3.setOnTouchListener(this);
        layout4.setOnTouchListener(this);
        layout5.setOnTouchListener(this);
        layout6.setOnTouchListener(this);
        layout7.setOnTouchListener(this);
        layout8.setOnTouchListener(this);
        layout9.setOnTouchListener(this);
        layout10.setOnTouchListener(this);
        layout11.setOnTouchListener(this);
        layout12.setOnTouchListener(this);
        // ConstantList.user and its guide must be set before this screen opens, or this line
        // throws a NullPointerException.
        name_text.setText(ConstantList.user.getGuide().getName());
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        // All three animations are rebuilt on every touch event, including each ACTION_MOVE, so
        // the listener below always belongs to the endAnimation of the latest event.
        clickView = v;
        scaleAnimation = new ScaleAnimation(start, end, start, end,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f); // 创建 Animation，设置 scale 动画
        // endAnimation and cancelAnimation both grow from 0.95 back to 1.0; only endAnimation gets
        // the listener, so only a release inside the tile leads to navigation.
        endAnimation = new ScaleAnimation(end, start, end, start,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f); // 创建 Animation，设置 scale 动画
        cancelAnimation = new ScaleAnimation(end, start, end, start,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f); // 创建 Animation，设置 scale 动画
        scaleAnimation.setDuration(200); // 设置动画持续时间
        // Fill-after keeps the 200 ms shrink applied once it ends, so the tile stays pressed until
        // one of the restoring animations runs.
        scaleAnimation.setFillAfter(true);
        endAnimation.setDuration(200); // 设置动画持续时间
        endAnimation.setFillAfter(true);
        cancelAnimation.setDuration(200); // 设置动画持续时间
        cancelAnimation.setFillAfter(true);

        endAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                int m_tag = (Integer) clickView.getTag();
                switch (m_tag) {
                    case 1:
                        startActivity(new Intent(HomeActivity.this, GroupLsInfoListActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 2:
                        startActivity(new Intent(HomeActivity.this, NoticeActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 3:
                        startActivity(new Intent(HomeActivity.this, AdviceActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 4:
                        startActivity(new Intent(HomeActivity.this, RecommendActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 5:
                        startActivity(new Intent(HomeActivity.this, TravelActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 6:
                        startActivity(new Intent(HomeActivity.this, PicListActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 7:
                        startActivity(new Intent(HomeActivity.this, EdtLoginInfoActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 8:
                        startActivity(new Intent(HomeActivity.this, ReviewFileListActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 9:
                        startActivity(new Intent(HomeActivity.this, RecruitmentActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 10:
                        startActivity(new Intent(HomeActivity.this, PersonalCodeActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 11:
                        startActivity(new Intent(HomeActivity.this, PersonalCodeActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 12:
                        // show() comes before setting the window's content view, because the
                        // dialog sets up its own window layout when first shown and would replace
                        // a view set earlier.
                        loginAgain = new AlertDialog.Builder(HomeActivity.this).create();
                        loginAgain.show();
                        HomeLoginAgainItem item = new HomeLoginAgainItem();
                        View view = HomeActivity.this.getInFlaterView(R.layout.activity_login_again);
                        // The item's text views are read only after createItem receives both the
                        // item and the inflated view, so this call must stay ahead of the
                        // listeners below.
                        createItem(item, view);
                        loginAgain.getWindow().setContentView(view);
                        // The second text view closes the dialog and then calls closeActivity; the
                        // third only closes the dialog.
                        item.getTextView2().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loginAgain.dismiss();
                                closeActivity();
                            }
                        });
                        item.getTextView3().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loginAgain.dismiss();
                            }
                        });
                        break;
                    default:
                        break;
                }

            }
        });


        // Example: on a 300 by 120 tile, a move to (310, 50) lies outside rect, because getX and
        // getY are relative to the tile, so the tile springs back once and the later ACTION_UP no
        // longer navigates.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                upSts = true;
                moveSts = true;
                v.startAnimation(scaleAnimation);
                // 这个代表View的范围
                rect.set(0, 0, v.getWidth(), v.getHeight());
                break;
            case MotionEvent.ACTION_UP:
                if (upSts) {
                    v.startAnimation(endAnimation);
                }
                break;
            // 判定临界值动画
            case MotionEvent.ACTION_MOVE:
                // 这里的参数是相对坐标
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    Log.i("TAG", "范围之内");
                } else {
                    upSts = false;
                    Log.i("TAG", "范围之外");
                    if (moveSts) {
                        moveSts = false;
                        v.startAnimation(cancelAnimation);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (moveSts) {
                    v.startAnimation(cancelAnimation);
                }
                break;
        }

        // Returning true consumes ACTION_DOWN, which is what makes the tile receive the following
        // ACTION_MOVE and ACTION_UP events.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exitBy2Click(); // 调用双击退出函数
        }
        return false;
    }

    /**
     * The first Back sets isExit, shows a toast and schedules a one-shot reset 2000 ms later; a
     * second Back while isExit is still true exits. Presses at 0 s and 1.5 s exit, while presses
     * at 0 s and 2.5 s only show the toast again.
     */
    private void exitBy2Click() {
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // Cancelling the Timer after its single task ends its background thread
                    // instead of leaving it idle.
                    tExit.cancel();
                }
            }, 2000); // 2秒后重置退出标记

        } else {
            SysApplication.getInstance().exit();
        }
    }
}
