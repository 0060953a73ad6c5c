// Stand-in for the RxGalleryFinal library (not served): the gallery (a device) hands back a small PNG written to the cache dir.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;

public class RxGalleryFinalApi {
    /**
     * Unlike the library's gallery picker, this writes a 16×16 grey PNG and returns it at once.
     */
    public static void openRadioSelectImage(Activity activity, RxBusResultDisposable<ImageRadioResultEvent> result, boolean option) {
        File file = new File(activity.getCacheDir(), "gallery_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            result.onError(e);
            return;
        }
        Observable.just(new ImageRadioResultEvent(file.getPath())).subscribe(result);
    }
}
