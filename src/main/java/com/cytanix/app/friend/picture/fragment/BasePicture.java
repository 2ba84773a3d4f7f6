/*
 * Base drawing toolkit for composed pictures. Subclasses point the protected canvas at a bitmap,
 * then call the draw helpers, which place shapes, text and resource images in a 1080-unit-wide
 * design space scaled to the screen. The constructor derives scale once from the display, and
 * PicturePoint positions and most size arguments are multiplied by it. Images come through
 * loadScaledBitmap or loadDrawableBitmap, which decode, rescale and keep results in the app-wide
 * bitmap cache, retrying once after clearing caches on OutOfMemoryError. The helpers share one
 * fill Paint and one Matrix and reset them on each call, so drawing calls must not overlap across
 * threads.
 */
package com.cytanix.app.friend.picture.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.WindowManager;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.base.CytanixBitmapCache;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.io.IOException;
import java.io.InputStream;

public class BasePicture {

	/**
	 * Built lazily, together with resources, on the first cache miss; RGB_565 decoding drops the
	 * alpha channel of raw resource images.
	 */
	private BitmapFactory.Options decodeOptions;

	private Resources resources;

	/**
	 * Shared by every solid-fill helper; each call resets it so that style, stroke width, text
	 * size or typeface from a previous call never carries over.
	 */
	private Paint fillPaint;

	/**
	 * Placement matrix reused by each bitmap helper and reset before use.
	 */
	protected Matrix matrix;

	/**
	 * Target of all draw helpers; it must be assigned, as the subclasses' build methods do, before
	 * any helper runs, or the helper throws NullPointerException.
	 */
	protected Canvas canvas;

	/**
	 * Pixels per design unit, at most 1.0; package-visible so PicturePoint can scale coordinates
	 * with it.
	 */
	float scale;

	/**
	 * Keys from loadScaledBitmap always contain underscores and keys from loadDrawableBitmap never
	 * do, so entries from the two loaders never collide.
	 */
	private CytanixBitmapCache bitmapCache = CytanixApp.getInstance().getBitmapCache();

	/**
	 * Dashed stroke paint, configured once on first use; later calls only change its colour.
	 */
	private Paint paint;

	public BasePicture() {
		// computeScale returns the picture width in pixels, so dividing by the 1080-unit design
		// width gives pixels per unit; for example, a 720×1280 display gives 720/1080 ≈ 0.667.
		this.scale = computeScale() / 1080;
	}

	/**
	 * Finds the largest width, capped at 1080, at which a 1080:1920 picture fits the size reported
	 * by getSize. A tall screen is limited by width and a short one by height; for example,
	 * 1080×1800 gives 1080×1800/1920 = 1012.5. Every branch yields at most 1080, so scale never
	 * exceeds 1.
	 */
	private float computeScale() {
		Display display = ((WindowManager) BaseApp.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point realSize = new Point();
		display.getSize(realSize);
		if(realSize.x >= 1080) {
			if(realSize.y >= 1920) {
				return 1080.0F;
			} else {
				return 1080 * realSize.y / 1920.0F;
			}
		} else {
			if(realSize.y >= 1920) {
				return realSize.x;
			} else {
				// Width is the limit unless the height needed for that width (x·1920/1080) exceeds
				// the screen height; for example, 720×1200 needs 1280 > 1200, so it returns
				// 1080×1200/1920 = 675.
				if(1920 * realSize.x / 1080.0F > realSize.y) {
					return 1080 * realSize.y / 1920.0F;
				} else {
					return realSize.x;
				}
			}
		}
	}

	/**
	 * Zero expected sizes select the uniform-scale branch and give a cache key ending in _0.0_0.0.
	 */
	protected final Bitmap loadBitmap(int resourceId) {
		return loadScaledBitmap(resourceId, 0, 0);
	}

	/**
	 * Returns a raw resource bitmap sized to expectWidth×expectHeight design units when both are
	 * positive, and otherwise to its decoded size times scale. Resource id 0 returns null. A
	 * failed decode returns null without caching, so the next call tries again.
	 */
	protected final Bitmap loadScaledBitmap(int resourceId, final float expectWidth, final float expectHeight) {
		if(resourceId == 0) {
			return null;
		}
		// Distinct expected sizes give distinct keys, so one resource drawn at several sizes is
		// cached once per size.
		String cacheKey = resourceId + "_" + expectWidth + "_" + expectHeight;
		Bitmap bitmap = bitmapCache.get(cacheKey);
		if(bitmap == null) {
			// The first miss initialises resources and decode options together; later misses reuse
			// them.
			if(resources == null) {
				resources = BaseApp.getApplication().getResources();
				decodeOptions = new BitmapFactory.Options();
				decodeOptions.inPurgeable = true;		//允许系统内存不足时回收内存
				decodeOptions.inInputShareable = true;
				decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			}
			Bitmap origin = null;
			InputStream is = resources.openRawResource(resourceId);
			try {
				origin = BitmapFactory.decodeStream(is, null, decodeOptions);
				if(origin != null) {
					// Both sizes must be positive; a single positive size falls through to the
					// uniform-scale branch.
					if(expectWidth > 0 && expectHeight > 0) {
						Bitmap scaled = BitmapUtil.getScaleBitmap(origin, (int) (scale * expectWidth), (int) (scale * expectHeight));
						if(scaled != null) {
							// Recycle the source only when the helper returned a different bitmap,
							// so the bitmap that gets cached is never a recycled one.
							if(origin != scaled && !origin.isRecycled()) {
								origin.recycle();
							}
						} else {
							// When scaling returns null, the unscaled decode is kept and cached.
							scaled = origin;
						}
						origin = scaled;
					} else if(scale != 1.0F) {
						Bitmap scaled = BitmapUtil.getScaleBitmap(origin, (int) (origin.getWidth() * scale), (int) (origin.getHeight() * scale));
						if(scaled != null) {
							if(origin != scaled && !origin.isRecycled()) {
								origin.recycle();
							}
							origin = scaled;
						}
					}
				}
			} catch (OutOfMemoryError e1) {
				// Frees memory by emptying this cache and the app's cache, then decodes once more;
				// a second OutOfMemoryError is only logged.
				DebugUtil.printe("BasePicture", "OutOfMemoryError1：" + e1);
				bitmapCache.clear();
				CytanixApp.clearCache();
				try {
					origin = BitmapFactory.decodeStream(is, null, decodeOptions);
					if(origin != null) {
						if(expectWidth > 0 && expectHeight > 0) {
							Bitmap scaled = BitmapUtil.getScaleBitmap(origin, (int) (scale * expectWidth), (int) (scale * expectHeight));
							if(scaled != null) {
								if(origin != scaled && !origin.isRecycled()) {
									origin.recycle();
								}
							} else {
								scaled = origin;
							}
							origin = scaled;
						} else if(scale != 1.0F) {
							Bitmap scaled = BitmapUtil.getScaleBitmap(origin, (int) (origin.getWidth() * scale), (int) (origin.getHeight() * scale));
							if(scaled != null) {
								if(origin != scaled && !origin.isRecycled()) {
									origin.recycle();
								}
								origin = scaled;
							}
						}
					}
				} catch (OutOfMemoryError e2) {
					DebugUtil.printe("BasePicture", "OutOfMemoryError2：" + e2);
				}
			}
			// A close failure is only logged and does not affect the returned bitmap.
			if(is != null) {
				try {
					is.close();
				} catch (IOException e) {
					DebugUtil.printe("BasePicture", "getBitmap:" + e);
				}
			}
			if(origin != null) {
				bitmapCache.put(cacheKey, origin);
			}
			bitmap = origin;
		}
		return bitmap;
	}

	/**
	 * Renders a drawable at its intrinsic size into a new ARGB_4444 bitmap, which keeps the
	 * transparency that the RGB_565 decode options drop. A drawable without an intrinsic size
	 * reports -1, which Bitmap.createBitmap rejects.
	 */
	protected final Bitmap drawableToBitmap(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		Bitmap.Config config = Bitmap.Config.ARGB_4444;
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	//plugins-----------------------------------------------------------------------------------------------------------

	protected void drawPath(Path path, int color) {
		// Path coordinates are drawn as given, without scale, so callers pass pixel values.
		if(fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			fillPaint.reset();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		}
		fillPaint.setColor(color);
		canvas.drawPath(path, fillPaint);
	}

	/**
	 * Like drawPath, but with a caller-chosen style and stroke width; neither is multiplied by
	 * scale.
	 */
	protected void drawStyledPath(Path path, int color, Paint.Style style, float strokeWidth) {
		if(fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			fillPaint.reset();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		}
		fillPaint.setColor(color);
		fillPaint.setStyle(style);
		fillPaint.setStrokeWidth(strokeWidth);
		canvas.drawPath(path, fillPaint);
	}

	/**
	 * Draws a dashed outline with 4 dp dashes, 2 dp gaps and a phase of 1, stroked as thick as the
	 * common divider dimension; these settings are applied only when the paint is first built.
	 */
	protected void drawDashedPath(Path path, int color) {
		if(paint == null) {
			float borderLineLen = DeviceUtil.dip2px(4.0f);
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(CytanixApp.getInstance().getResources().getDimension(R.dimen.common_divider_height));
			float[] intervals = new float[]{borderLineLen, borderLineLen / 2};
			DashPathEffect effects = new DashPathEffect(intervals, 1);
			paint.setPathEffect(effects);
		}
		paint.setColor(color);
		canvas.drawPath(path, paint);
	}

	/**
	 * The rectangle and corner radii are used in pixels, without scale.
	 */
	protected void drawRoundRect(RectF rect, float rx, float ry, int color) {
		if(fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			fillPaint.reset();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		}
		fillPaint.setColor(color);
		canvas.drawRoundRect(rect, rx, ry, fillPaint);
	}

	/**
	 * Only the stroke width is scaled; the oval bounds are pixels. A null style keeps the FILL
	 * default left by reset, and a zero width keeps the hairline default. useCenter is false, so a
	 * filled arc closes along its chord rather than through the centre.
	 */
	protected void drawArc(RectF rect, float startAngle, float sweepAngle, int color, Paint.Style style, float strokeWidth) {
		float finalStrokeWidth = strokeWidth * scale;
		if(fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			fillPaint.reset();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		}
		if(style != null) {
			fillPaint.setStyle(style);
		}
		if(finalStrokeWidth != 0.0F) {
			fillPaint.setStrokeWidth(finalStrokeWidth);
		}
		fillPaint.setColor(color);
		canvas.drawArc(rect, startAngle, sweepAngle, false, fillPaint);
	}

	/**
	 * Width and height are design units scaled here, centred on the already-scaled point; for
	 * example, width 100 at scale 0.5 spans 25 pixels on either side.
	 */
	protected void drawRect(PicturePoint center, float width, float height, int color) {
		float finalWidth = width * scale, finalHeight = height * scale;
		if(fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			fillPaint.reset();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		}
		fillPaint.setColor(color);
		canvas.drawRect(center.x - finalWidth / 2, center.y - finalHeight / 2, center.x + finalWidth / 2, center.y + finalHeight / 2, fillPaint);
	}

	/**
	 * Example: diameter 60 at scale 0.5 gives a 15-pixel radius.
	 */
	protected void drawCircle(PicturePoint center, float diameter, int color) {
		//圆心绘制在中心点，这里会对直径作缩放
		float radius = (diameter * scale) / 2;
		if(fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			fillPaint.reset();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		}
		fillPaint.setColor(color);
		canvas.drawCircle(center.x, center.y, radius, fillPaint);
	}

	/**
	 * A null style and a zero stroke width keep the reset defaults, as in drawArc.
	 */
	protected void drawStyledCircle(PicturePoint center, float diameter, int color, Paint.Style style, float strokeWidth) {
		//圆心绘制在中心点，这里会对直径和线宽作缩放
		float radius = diameter * scale / 2;
		float finalStrokeWidth = strokeWidth * scale;
		if(fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			fillPaint.reset();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		}
		if(style != null) {
			fillPaint.setStyle(style);
		}
		if(finalStrokeWidth != 0.0F) {
			fillPaint.setStrokeWidth(finalStrokeWidth);
		}
		fillPaint.setColor(color);
		canvas.drawCircle(center.x, center.y, radius, fillPaint);
	}

	/**
	 * Draws a scale-sized resource image centred on the point and optionally rotates it about that
	 * same point; integer halving of width and height leaves odd-sized images half a pixel
	 * off-centre.
	 */
	protected void drawBitmap(PicturePoint center, int resourceId, float deg) {
		Bitmap bitmap = loadBitmap(resourceId);
		if(bitmap != null) {
			if(matrix == null) {
				matrix = new Matrix();
			} else {
				matrix.reset();
			}
			if(deg == 0.0F) {
				//直接平移
				matrix.postTranslate(center.x - bitmap.getWidth() / 2, center.y - bitmap.getHeight() / 2);
			} else {
				//先平移，再绕指定的中心点旋转
				matrix.setTranslate(center.x - bitmap.getWidth() / 2, center.y - bitmap.getHeight() / 2);
				// postRotate applies after the translation, so the pivot is in canvas coordinates,
				// here the target point.
				matrix.postRotate(deg, center.x, center.y);
			}
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	/**
	 * The point passed as center is used as the image's top-left corner, while rotation pivots on
	 * the image's centre.
	 */
	protected void drawBitmapTopLeft(PicturePoint center, int resourceId, float deg) {
		Bitmap bitmap = loadBitmap(resourceId);
		if(bitmap != null) {
			if(matrix == null) {
				matrix = new Matrix();
			} else {
				matrix.reset();
			}
			if(deg == 0.0F) {
				//直接平移
				matrix.postTranslate(center.x, center.y);
			} else {
				//先平移，再绕图片中心旋转
				matrix.setTranslate(center.x, center.y);
				matrix.postRotate(deg, center.x + bitmap.getWidth() / 2, center.y + bitmap.getHeight() / 2);
			}
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	/**
	 * Same placement as drawBitmap, but the image is first resized to expectWidth×expectHeight
	 * design units.
	 */
	protected void drawScaledBitmap(PicturePoint center, int resourceId, float expectWidth, float expectHeight, float deg) {
		Bitmap bitmap = loadScaledBitmap(resourceId, expectWidth, expectHeight);
		if(bitmap != null) {
			if(matrix == null) {
				matrix = new Matrix();
			} else {
				matrix.reset();
			}
			if(deg == 0.0F) {
				//直接平移
				matrix.postTranslate(center.x - bitmap.getWidth() / 2, center.y - bitmap.getHeight() / 2);
			} else {
				//先平移，再绕指定的中心点旋转
				matrix.setTranslate(center.x - bitmap.getWidth() / 2, center.y - bitmap.getHeight() / 2);
				matrix.postRotate(deg, center.x, center.y);
			}
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	/**
	 * Same placement as drawBitmap, for a drawable resource rendered through loadDrawableBitmap.
	 */
	protected void drawDrawableCentered(PicturePoint center, int drawableId, float deg) {
		Bitmap bitmap = loadDrawableBitmap(drawableId);
		if(bitmap != null) {
			if(matrix == null) {
				matrix = new Matrix();
			} else {
				matrix.reset();
			}
			if(deg == 0.0F) {
				//直接平移
				matrix.postTranslate(center.x - bitmap.getWidth() / 2, center.y - bitmap.getHeight() / 2);
			} else {
				//先平移，再绕指定的中心点旋转
				matrix.setTranslate(center.x - bitmap.getWidth() / 2, center.y - bitmap.getHeight() / 2);
				matrix.postRotate(deg, center.x, center.y);
			}
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	/**
	 * Drawable counterpart of loadScaledBitmap: it renders the drawable, multiplies its size by
	 * scale and caches the result under the bare id. Id 0 returns null, and failures are not
	 * cached.
	 */
	protected final Bitmap loadDrawableBitmap(int drawableId) {
		if(drawableId == 0) {
			return null;
		}
		String cacheKey = drawableId + "";
		Bitmap bitmap = bitmapCache.get(cacheKey);
		if(bitmap == null) {
			if(resources == null) {
				resources = BaseApp.getApplication().getResources();
				decodeOptions = new BitmapFactory.Options();
				decodeOptions.inPurgeable = true;		//允许系统内存不足时回收内存
				decodeOptions.inInputShareable = true;
				decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			}
			// getDrawable runs outside the try block, so only rendering and scaling are retried
			// after an OutOfMemoryError.
			Drawable drawable = resources.getDrawable(drawableId);
			Bitmap origin = null;
			try {
				origin = drawableToBitmap(drawable);
				if(origin != null) {
					if(scale != 1.0F) {
						Bitmap scaled = BitmapUtil.getScaleBitmap(origin, (int) (origin.getWidth() * scale), (int) (origin.getHeight() * scale));
						if(scaled != null) {
							if(origin != scaled && !origin.isRecycled()) {
								origin.recycle();
							}
							origin = scaled;
						}
					}
				}
			} catch (OutOfMemoryError e1) {
				DebugUtil.printe("BasePicture", "OutOfMemoryError1：" + e1);
				bitmapCache.clear();
				CytanixApp.clearCache();
				try {
					origin = drawableToBitmap(drawable);
					if(origin != null) {
						if(scale != 1.0F) {
							Bitmap scaled = BitmapUtil.getScaleBitmap(origin, (int) (origin.getWidth() * scale), (int) (origin.getHeight() * scale));
							if(scaled != null) {
								if(origin != scaled && !origin.isRecycled()) {
									origin.recycle();
								}
								origin = scaled;
							}
						}
					}
				} catch (OutOfMemoryError e2) {
					DebugUtil.printe("BasePicture", "OutOfMemoryError2：" + e2);
				}
			}
			if(origin != null) {
				bitmapCache.put(cacheKey, origin);
			}
			bitmap = origin;
		}
		return bitmap;
	}

	/**
	 * Centres text on the point both ways: the measured bounds give x − width/2, and a baseline at
	 * y + height/2 roughly centres the glyph box vertically. Text size is in design units; for
	 * example, 40 at scale 0.5 draws at 20 px.
	 */
	protected void drawText(PicturePoint center, String text, float textSize, int color, Paint.Style style, Typeface typeface) {
		float finalTextSize = textSize * scale;
		if(fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			fillPaint.reset();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		}
		fillPaint.setTextSize(finalTextSize);
		fillPaint.setColor(color);
		if(style != null) {
			fillPaint.setStyle(style);
		}
		if(typeface != null) {
			fillPaint.setTypeface(typeface);
		}
		Rect bounds = new Rect();//轮廓尺寸
		fillPaint.getTextBounds(text, 0, text.length(), bounds);
		canvas.drawText(text, center.x - bounds.width() / 2, center.y + bounds.height() / 2, fillPaint);
	}

	/**
	 * Centres the text horizontally only; the point's y is used as the baseline.
	 */
	protected void drawTextCenteredX(PicturePoint center, String text, float textSize, int color, Paint.Style style, Typeface typeface) {
		float finalTextSize = textSize * scale;
		if(fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			fillPaint.reset();
			fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		}
		fillPaint.setTextSize(finalTextSize);
		fillPaint.setColor(color);
		if(style != null) {
			fillPaint.setStyle(style);
		}
		if(typeface != null) {
			fillPaint.setTypeface(typeface);
		}
		Rect bounds = new Rect();//轮廓尺寸
		fillPaint.getTextBounds(text, 0, text.length(), bounds);
		canvas.drawText(text, center.x - bounds.width() / 2, center.y, fillPaint);
	}

	/**
	 * The point marks the image's bottom-left corner; rotation pivots on the middle of its left
	 * edge.
	 */
	protected void drawBitmapAboveLeft(PicturePoint center, int resourceId, float deg) {
		Bitmap bitmap = loadBitmap(resourceId);
		if(bitmap != null) {
			if(matrix == null) {
				matrix = new Matrix();
			} else {
				matrix.reset();
			}
			if(deg == 0.0F) {
				//直接平移
				matrix.postTranslate(center.x, center.y - bitmap.getHeight());
			} else {
				//先平移，再绕图片左边中点旋转
				matrix.setTranslate(center.x, center.y - bitmap.getHeight());
				matrix.postRotate(deg, center.x, center.y - bitmap.getHeight() / 2);
			}
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	/**
	 * The point marks the middle of the image's bottom edge; rotation pivots on the image's
	 * centre, half its height above the point.
	 */
	protected void drawBitmapAboveCenter(PicturePoint center, int resourceId, float deg) {
		Bitmap bitmap = loadBitmap(resourceId);
		if(bitmap != null) {
			if(matrix == null) {
				matrix = new Matrix();
			} else {
				matrix.reset();
			}
			if(deg == 0.0F) {
				//直接平移
				matrix.postTranslate(center.x - bitmap.getWidth() / 2, center.y - bitmap.getHeight());
			} else {
				//先平移，再绕图片中心旋转
				matrix.setTranslate(center.x - bitmap.getWidth() / 2, center.y - bitmap.getHeight());
				matrix.postRotate(deg, center.x, center.y - bitmap.getHeight() / 2);
			}
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}
}
