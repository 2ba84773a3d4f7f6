/*
 * Draws a shelf bitmap from three counts: counts[0] full-width books, then counts[1] narrower
 * books, then counts[2] narrowest books, left to right. Each group starts after the last drawn
 * book of the group before, as recorded in positionXs. Drawing stops for good once a book's x
 * passes 294.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.heshan.jingwu.app.R;

public class ShelfRenderer extends BasePicture {

	public Bitmap renderShelf(int[] bookCount) {
		/**
		 * shelfHeight ： 书柜的高度
		 * bookWidth ： 单本大书的宽度
		 * firstGap ： 大书的间隙
		 * secondBookWidth ： 中等大小书的宽度
		 * secondGap ： 中等大小书的间隙
		 * thirdBookWidth ： 小书的宽度
		 * thirdGap ： 小书的间隙
		 */
		
		int shelfHeight = 132, bookWidth = 56, firstGap = 4,
				secondBookWidth = 24, secondGap = 6,
				thirdBookWidth = 10, thirdGap = 5;
		
		// An entry stays 0 for a group with no drawn books, and the later start offsets rely on
		// this.
		int[] positionXs = new int[]{
			0,0,0
		};//记录对应类型书的位置
		
		PicturePoint shelfPoint = new PicturePoint(this, 294, shelfHeight);
		// The new Canvas goes into the inherited canvas field before any drawing; the inherited
		// draw helpers take no canvas argument.
		Bitmap bitmap = Bitmap.createBitmap((int) shelfPoint.getX(), (int) shelfPoint.getY(), Bitmap.Config.ARGB_4444);
		canvas = new Canvas(bitmap);
		// Once set, flag also skips every later group, so an overflowing shelf shows no smaller
		// books.
		boolean flag = false;
		loop1:for (int i = 0; i < bookCount[0]; i++) {
			
			// Large books sit 60 apart at 28, 88, 148, 208 and 268; a sixth would land at 328, so
			// at most five are drawn.
			int bookX = (i + 1) * bookWidth + firstGap * i - bookWidth/2;
			flag = flag || bookX > 294;
			if(flag){
				break loop1;
			}else{
				positionXs[0] = bookX;
				drawBitmap(new PicturePoint(this, bookX, shelfHeight / 2), R.drawable.yuyou_picture_encyclopedia_book, 0);
			}
		}
		
		if(!flag){
			loop2:for (int i = 0; i < bookCount[1]; i++) {
				
				int bookX = 0;
				// Medium books after large ones move right by half a large width plus
				// the gap, so they do not overlap.
				if( bookCount[0] > 0){
					// For example, after two large books (the last at 88), medium books land at
					// 132, 162 and 192, 30 apart.
					bookX =  positionXs[0] + (i + 1) * secondBookWidth + secondGap * i - secondBookWidth/2 + bookWidth/2 + firstGap;
				} else {
					bookX =  positionXs[0] + (i + 1) * secondBookWidth + secondGap * i - secondBookWidth/2;
				}
				
				flag = flag || bookX > 294;
				if(flag){
					break loop2;
				}else{
					positionXs[1] = bookX;
					drawScaledBitmap(new PicturePoint(this, bookX, shelfHeight / 2), R.drawable.yuyou_picture_encyclopedia_book, 24, 132 , 0);
				}
			}
		}
		
		if(!flag){
			loop3:for (int i = 0; i < bookCount[2]; i++) {

				int bookX = 0;
				if( bookCount[1] > 0){
					bookX =  positionXs[1] + (i + 1) * thirdBookWidth + thirdGap * i - thirdBookWidth/2 + secondBookWidth/2 + secondGap;
				} else if( bookCount[0] > 0){
					bookX =  positionXs[0] + (i + 1) * thirdBookWidth + thirdGap * i - thirdBookWidth/2 + bookWidth/2 + firstGap;
				} else {
					// With no earlier books positionXs[1] is still 0, so small books start at 5
					// and step by 15.
					bookX =  positionXs[1] + (i + 1) * thirdBookWidth + thirdGap * i - thirdBookWidth/2;
				}
				
				flag = flag || bookX > 294;
				if(flag){
					break loop3;
				}else{
					positionXs[2] = bookX;
					drawScaledBitmap(new PicturePoint(this, bookX, shelfHeight / 2), R.drawable.yuyou_picture_encyclopedia_book, 10, 132 , 0);
				}
			}
		}
		
		return bitmap;
	}

}
