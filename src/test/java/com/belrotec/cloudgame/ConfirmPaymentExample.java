/*
 * Renders the payment-confirmation dialog under Robolectric as a runnable example rather than an
 * assertion test. It shows the dialog, prints its texts, draws the activity and the dialog into
 * one 1280 by 720 PNG, and finally clicks Confirm; both listener callbacks only print.
 */
package com.belrotec.cloudgame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belrotec.cloudgame.utils.ConfirmPaymentDialog;
import com.pelvelix.gamesdk.gamebean.GameModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import host.Run;

/**
 * Start-command example ({@code --run com.belrotec.cloudgame.ConfirmPaymentExample}): the confirm-payment dialog
 * that the game detail screen shows, for a ¥9.9 x 1 h game and a balance of ¥100; prints its texts, writes a PNG,
 * then presses Confirm.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ConfirmPaymentExample {
    /**
     * Relies on the class's NATIVE graphics mode, which makes Robolectric draw real pixels into
     * the bitmap below.
     */
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GameModel game = new GameModel();
        game.setName("示例游戏");
        ConfirmPaymentDialog dialog = new ConfirmPaymentDialog(activity, game, 9.9f, 1, 100f);
        dialog.setOnConfirmListener(new ConfirmPaymentDialog.OnConfirmListener() {
            @Override public void onConfirm() { System.out.println("-> onConfirm"); }
            @Override public void onCancel() { System.out.println("-> onCancel"); }
        });
        dialog.show();
        Run.settle();
        View decor = dialog.getWindow().getDecorView();
        System.out.println("== ConfirmPaymentDialog ==");
        Run.printTexts(decor);

        // The activity's decor is measured at exactly 1280 by 720 to match the mdpi qualifiers,
        // where one dp is one pixel, and is drawn first as the background.
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1280, 720);
        screen.draw(canvas);
        // The dialog decor is measured AT_MOST so it keeps its own size, then centred: a 600 by
        // 400 dialog would be drawn from (340, 160).
        decor.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        canvas.translate((1280 - decor.getMeasuredWidth()) / 2f, (720 - decor.getMeasuredHeight()) / 2f);
        decor.draw(canvas);
        // The start.out system property picks the PNG path, with target/screen.png as the
        // fallback; parent directories are created first.
        File out = new File(System.getProperty("start.out", "target/screen.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("PNG: " + out);

        System.out.println("press Confirm");
        // Finds the button in the dialog's own view tree; the showing state printed afterwards
        // tells whether Confirm dismissed the dialog.
        decor.findViewById(R.id.confirm_button).performClick();
        System.out.println("dialog showing: " + dialog.isShowing());
    }
}
