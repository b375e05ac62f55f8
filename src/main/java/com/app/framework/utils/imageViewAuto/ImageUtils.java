/*
 * Loads images from file paths and shrinks them in two ways. It scales a Bitmap by one factor
 * taken from a view's height or the screen width. It also downsamples a file to about 480x800,
 * then re-encodes it as JPEG at falling quality until it is near 100 KB. The two-pass decode,
 * compressImage and savePicture form the chain: compressionFiller(String) runs all three and
 * returns the saved file's path, while compressionBitmap stops before saving. Saved files go under
 * the SDCard temp-image folder, named with the current time in milliseconds.
 */
package com.app.framework.utils.imageViewAuto;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.app.framework.utils.LogUtils;
import com.app.framework.utils.sdCard.SDCard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Display width in pixels from the system display metrics; the width-based branch scales to
     * it.
     */
    private int screenWidth;
    private int screenHeight;

    public ImageUtils() {
        // A new instance's fields start at 0, so the metrics are read on every construction.
        if (screenWidth == 0) {
            //获取屏幕宽度
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
    }


    /**
     * 等比例缩放图片
     */
    public Bitmap compressionFiller(String picPath, View view) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        //初始化bitmap
        Bitmap thb = BitmapFactory.decodeFile(picPath, opts);

        // The names are crossed. width holds the view's height, imgWidth holds the bitmap height
        // and imgHeight holds the bitmap width.
        int width = view.getHeight();
        int imgWidth = thb.getHeight();
        int imgHeight = thb.getWidth();

        float baser;
        // For a tall bitmap the scale fits the view height, e.g. 300x600 into a view 900 high
        // gives 1.5 and a 450x900 result. Otherwise the scale fits the screen width, e.g. 800x400
        // on a 1080 screen gives 1.35 and 1080x540.
        if (imgWidth > imgHeight) {
            baser = (float) width / (float) imgWidth;// 以高度为基准
        } else {
            baser = (float) screenWidth / (float) imgHeight;// 以宽度为基准
        }

        // A view with height 0 gives a zero scale in the tall branch, and then the bitmap is
        // returned unscaled.
        if (baser != 0) {
            int h = thb.getHeight();
            int w = thb.getWidth();
            Matrix matrix = new Matrix();
            float sx = baser;
            float sy = baser;
            matrix.postScale(sx, sy);
            thb = Bitmap.createBitmap(thb, 0, 0, w, h, matrix, true);
        }
        LogUtils.e(thb.toString());

        return thb;
    }

    /**
     * 压缩并返回图片路径
     */
    public String compressionFiller(String picPath) {
        // Returns the saved file's path, or null when decoding the bounds, compressing or saving
        // does not produce a file.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设为true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded.
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;//得到位图的宽度
        int h = newOpts.outHeight;//得到位图的高度
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        // Example: a 1920x1080 landscape image gives 1920/480 = 4. A 1080x1920 portrait gives
        // 1920/800 = 2.4, truncated to 2. A square image takes neither branch and stays at 1.
        if (w > h && w > ww) {
            //如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            //如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // inSampleSize needs a value of at least 1; 1 means no downsampling.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(picPath, newOpts);
        bitmap = compressImage(bitmap);//再进行质量压缩

        // With isSingle true, savePicture returns the file, or null after an I/O exception.
        File file = savePicture(bitmap, true);
        return file == null ? null : file.getPath();
    }

    /**
     * Same two-pass decode as compressionFiller(String), but it returns the compressed Bitmap and
     * writes no file.
     */
    public Bitmap compressionBitmap(String picPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设为true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;//得到位图的宽度
        int h = newOpts.outHeight;//得到位图的高度
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        if (w > h && w > ww) {
            //如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            //如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(picPath, newOpts);
        bitmap = compressImage(bitmap);//再进行质量压缩
        return bitmap;
    }

    private Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;

        // The size test uses whole kilobytes, so the loop continues while the data is 103424 bytes
        // or more. Quality goes 90, 80 … 0, and the loop ends at 0 even if the data is still
        // larger.
        while (baos.toByteArray().length / 1024 > 100 && options > 0) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding the JPEG bytes again yields a Bitmap of the same dimensions that carries the
        // chosen quality's loss.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    //----------------------------------------------------------------------------------------

    /**
     * 等比例缩放图片
     *
     * @param bitmap 源图片
     * @return 目标图片
     */
    public Bitmap compressionFiller(Bitmap bitmap, View view) {
        // Same crossed names and scale rule as the file-based overload, applied to a Bitmap
        // already in memory.
        int width = view.getHeight();
        int imgWidth = bitmap.getHeight(); // 获取缩放前图片的宽和高
        int imgHeight = bitmap.getWidth();

        float baser;
        if (imgWidth > imgHeight) {
            baser = (float) width / (float) imgWidth;// 以高度为基准
        } else {
            baser = (float) screenWidth / (float) imgHeight;// 以宽度为基准
        }

        if (baser != 0) {
            int h = bitmap.getHeight();
            int w = bitmap.getWidth();

            Matrix matrix = new Matrix();
            float sx = baser;
            float sy = baser;
            matrix.postScale(sx, sy);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        }
        return bitmap;
    }

    /**
     * 保存文件
     *
     * @param bitmaps  bitmap
     * @param isSingle 为false时保存后返回null
     */
    public File savePicture(Bitmap bitmaps, boolean isSingle) {
        // Stays null only until the folder path is assigned; the return value is picFile or null.
        File file = null;
        String picName;
        // 根目录创建文件夹
        String rootDir = SDCard.getInstance().FILE_tempImage.getPath();

        // 文件名
        picName = System.currentTimeMillis() + "";
        // 创建文件夹
        file = new File(rootDir);
        // mkdirs also creates any missing parent folders.
        if (!(file.exists())) {
            file.mkdirs();
        }


        // 文件
        File picFile = new File(rootDir + File.separator + picName + ".jpg");
        Log.i("TAG", "savePicture: ");
        // A file with the same millisecond name is deleted first, so it is overwritten.
        if (picFile.exists()) {
            picFile.delete(); // 删除文件
        }
        try {
            // The file is written at JPEG quality 100, whatever quality compressImage chose.
            picFile.createNewFile();
            FileOutputStream out = new FileOutputStream(picFile);
            bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, out);// 压缩质量
            out.flush();
            out.close();
            // null after a successful write when isSingle is false, and after an I/O
            // exception.
            if (!isSingle) {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return picFile;
    }

}
