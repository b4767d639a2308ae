package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Stand-in for smartdevelop.ir.eram:showcaseviewlib (served only from JitPack): a guide with a
 * title and a text about a target view, shown as an overlay dialog over the screen. A touch outside
 * it (DismissType.outside) or Back closes it, and then the GuideListener is told. Only the members
 * the project calls.
 */
public class GuideView extends FrameLayout {
    private final Dialog dialog;
    private View targetView;
    private GuideListener guideListener;

    private GuideView(Context context) {
        super(context);
        dialog = new Dialog(context);
    }

    /** Shows the guide over the current screen. */
    public void show() {
        dialog.show();
    }

    private int[] targetCentre() {
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        location[1] += targetView.getHeight() / 2;
        return location;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String contentText;
        private int titleTextSize;
        private int contentTextSize;
        private View targetView;
        private DismissType dismissType;
        private Gravity gravity = Gravity.auto;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            final GuideView guide = new GuideView(context);
            guide.targetView = targetView;
            guide.guideListener = guideListener;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            box.setPadding(pad, pad, pad, pad);
            box.addView(text(title, titleTextSize));
            if (contentText != null) {
                box.addView(text(contentText, contentTextSize));
            }
            guide.addView(box);

            Dialog dialog = guide.dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(guide);
            dialog.setCanceledOnTouchOutside(dismissType == DismissType.outside);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (gravity == Gravity.auto && targetView != null) {
                // Text goes in the half of the screen that the target leaves free.
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                boolean targetInUpperHalf = guide.targetCentre()[1] < screenHeight / 2;
                window.setGravity(targetInUpperHalf ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP);
            } else {
                window.setGravity(android.view.Gravity.CENTER);
            }
            dialog.setOnDismissListener(d -> {
                if (guide.guideListener != null) {
                    guide.guideListener.onDismiss(guide.targetView);
                }
            });
            return guide;
        }

        private TextView text(String value, int size) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextColor(Color.BLACK);
            if (size > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
            return view;
        }
    }
}
