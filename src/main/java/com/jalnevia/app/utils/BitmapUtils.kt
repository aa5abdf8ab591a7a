/*
 * Decodes bitmaps from resources, files and assets while limiting memory, and turns a bitmap back
 * into a JPEG byte stream. The sized decoders run two passes: a bounds-only pass fills outWidth
 * and outHeight, a sample size is computed from them, and a second pass decodes the downsampled
 * pixels. calculateInSampleSize aims at a requested width or height by integer ratio.
 * computeSampleSize instead caps the total pixel count and rounds the result to a power of two or
 * a multiple of eight.
 */
package com.jalnevia.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

object BitmapUtils {
    /**
     * 以最省内存的方式读取本地资源的图片
     */
    fun decodeBitmap(context: Context, resId: Int): Bitmap? {
        val opt = BitmapFactory.Options()
        // RGB_565 stores 2 bytes per pixel instead of 4 for the default ARGB_8888, which halves
        // memory but drops alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565
        //获取资源图片
        return BitmapFactory.decodeResource(context.resources, resId, opt)
    }

    fun decodeBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This bounds-only pass returns no bitmap but fills outWidth and outHeight for the
        // sample-size calculation.
        BitmapFactory.decodeResource(context.resources, resId, options)
        options.inSampleSize = calculateInSampleSize(options, width, height)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(context.resources, resId, options)
    }

    @Throws(IOException::class)
    fun toInputStream(bitmap: Bitmap): InputStream {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Encodes as JPEG at quality 90. The whole encoded image is held in memory, and the
        // returned stream reads from that byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        val byteArrayInputStream =
            ByteArrayInputStream(byteArrayOutputStream.toByteArray())
        byteArrayOutputStream.close()
        return byteArrayInputStream
    }


    /**
     * Ratios use integer division, so a side must be at least twice the request before it is
     * downsampled. Example: 4000×3000 with a 1000×1000 request gives ratios 4 and 3, so 4 is used;
     * 1500×900 gives 1 and 0, so the result is 1.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int? = null,
        reqHeight: Int? = null
    ): Int {
        // 图片原始尺寸
        val height = options.outHeight
        val width = options.outWidth

        // 计算宽度和高度的压缩比率，未指定的一边为-1
        val widthRatio = if (reqWidth != null) width / reqWidth else -1
        val heightRatio = if (reqHeight != null) height / reqHeight else -1

        // 取大于1的比率中较大的那个作为最终的采样率，否则为1
        return if (widthRatio > 1 && heightRatio > 1) {
            max(widthRatio, heightRatio)
        } else if (widthRatio > 1) {
            widthRatio
        } else if (heightRatio > 1) {
            heightRatio
        } else {
            1
        }
    }

    @Throws(IOException::class)
    fun decodeBitmap(path: String, width: Int, height: Int? = null): Bitmap? {
        val fis = FileInputStream(path)
        fis.use {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val bitmap = BitmapFactory.decodeFileDescriptor(fis.fd, null, options)
            // Height may be null here, in which case only the width ratio applies.
            val sampleSize = calculateInSampleSize(options, width, height)
            options.inSampleSize = sampleSize
            // inJustDecodeBounds如果设置为true的话，则解码器将返回null（bitmap为空），但是可以获取
            // outWith、outHeight以及outMimeType。该技术允许您在构造bitmap之前读取图片的尺寸和类型。
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFileDescriptor(fis.fd, null, options)
        }
    }

    fun decodeBitmap(path: String): Bitmap? {
        val fis = FileInputStream(path)
        fis.use {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(fis.fd, null, options)
            // 总像素数不超过128*128
            options.inSampleSize = computeSampleSize(options, -1, 16384)
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFileDescriptor(fis.fd, null, options)
        }
    }

    fun computeSampleSize(
        options: BitmapFactory.Options,
        minSideLength: Int,
        maxNumOfPixels: Int
    ): Int {
        val initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels)
        // Sizes up to 8 round up to a power of two, and larger sizes round up to a multiple of 8.
        // Example: 3 becomes 4, 5 becomes 8, and 10 becomes 16.
        val roundedSize = if (initialSize <= 8) {
            // 向上取到2的幂
            var size = 1
            while (size < initialSize) {
                size = size shl 1
            }
            size
        } else {
            (initialSize + 7) / 8 * 8
        }
        return roundedSize
    }

    private fun computeInitialSampleSize(
        options: BitmapFactory.Options,
        minSideLength: Int,
        maxNumOfPixels: Int
    ): Int {
        val w = options.outWidth.toDouble()
        val h = options.outHeight.toDouble()
        // lowerBound is the smallest factor that keeps w*h/size² within maxNumOfPixels. upperBound
        // is the largest factor that keeps both sides at least minSideLength, or 128 when no side
        // limit is given. A value of -1 disables either limit.
        val lowerBound = if (maxNumOfPixels == -1) 1 else ceil(sqrt(w * h / maxNumOfPixels)).toInt()
        val upperBound = if (minSideLength == -1) {
            128
        } else {
            min(floor(w / minSideLength), floor(h / minSideLength)).toInt()
        }
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound
        }
        // When both limits are given, the side limit wins as long as it is not below the
        // pixel-count bound.
        return if (maxNumOfPixels == -1 && minSideLength == -1) {
            1
        } else if (minSideLength == -1) {
            lowerBound
        } else {
            upperBound
        }
    }

    @Throws(IOException::class)
    fun decodeAssetsBitmap(
        context: Context,
        fileNameInAssets: String,
        width: Int,
        height: Int
    ): Bitmap? {
        context.getAssets().open(fileNameInAssets).use { fis ->
            var options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var bitmap = BitmapFactory.decodeStream(fis, null, options)
            val sampleSize = calculateInSampleSize(options, width, height)
            options.inSampleSize = sampleSize
            // A second asset stream is opened because the bounds pass has already read from the
            // first; each stream is closed by its own use block.
            val fis1 = context.getAssets().open(fileNameInAssets)
            options.inJustDecodeBounds = false
            return fis1.use { BitmapFactory.decodeStream(it, null, options) }
        }
    }
}
