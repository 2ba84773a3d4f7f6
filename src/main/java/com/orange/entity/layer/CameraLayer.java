package com.orange.entity.layer;

import com.orange.engine.camera.Camera;
import com.orange.entity.scene.Scene;
import com.orange.entity.shape.RectangularShape;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.util.GLState;

/**
 * 這個 class 是根據 Camera 對齊螢幕的 Layer . 繪製時套用 Camera 的 matrix ,
 * touch 事件也會先轉換成 Camera 座標再交給 child .
 */
public class CameraLayer extends Layer {
    
    /** 相對哪一個 Camera ? */
    private Camera mCamera;
    
    // ===========================================================
    // Constructors
    // ===========================================================
    
    public CameraLayer(Camera pCamera, Scene pScene) {
        super(pScene);
        mCamera = pCamera;
    }
    
    // ===========================================================
    // Methods
    // ===========================================================
    
    public void centerShapeInCamera(final RectangularShape pRectangularShape) {
        // Centres the shape on the camera's width and height. For example, a camera 800 wide and a
        // shape 200 wide gives x = (800 - 200) * 0.5 = 300. A shape larger than the camera gets a
        // negative offset.
        pRectangularShape.setPosition((mCamera.getWidth() - pRectangularShape.getWidth()) * 0.5f,
                (mCamera.getHeight() - pRectangularShape.getHeight()) * 0.5f);
    }
    
    public void centerShapeInCameraHorizontally(final RectangularShape pRectangularShape) {
        // Only x changes; the current y is kept.
        pRectangularShape.setPosition((mCamera.getWidth() - pRectangularShape.getWidth()) * 0.5f, pRectangularShape.getY());
    }
    
    public void centerShapeInCameraVertically(final RectangularShape pRectangularShape) {
        // Only y changes; the current x is kept.
        pRectangularShape.setPosition(pRectangularShape.getX(), (mCamera.getHeight() - pRectangularShape.getHeight()) * 0.5f);
    }
    
    /**
     * 取得用來對齊的 Camera .
     * 
     * @return the camera
     */
    public Camera getCamera() {
        return mCamera;
    }
    
    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    
    /** 當要繪製前 , 重新設定渲染系統的 matrix , 來對齊 camera . 注意這邊並不會改變 Layer 裡面的 transformation matrix */
    public void onApplyMatrix(final GLState pGLState, Camera pCamera) {
        // This uses this layer's own camera and ignores pCamera, so the layer stays aligned to
        // mCamera even when drawn through another camera.
        mCamera.onApplyCameraSceneMatrix(pGLState);
    }
    
    /** 因為會 apply Camera 的 matrix , 所以 touch 也需要對齊 Camera 再處理 */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // 一開始得到的 Event 是對齊 scene 的, 但是因為會受 Camera 的影響, 所以應該將 TouchEvent 對齊 Camera
        // 再把 Event 送給各個 child . 沒有被處理時再轉換回 scene 座標.
        boolean handled = false;
        // With no camera, children are never asked and the touch always reports unhandled.
        if (mCamera != null) {
            // The event is converted in place, so children receive camera-scene coordinates. If a
            // child handles it, it is left in camera coordinates. Otherwise line 73 converts it
            // back to scene coordinates for later handlers.
            mCamera.convertSceneToCameraSceneTouchEvent(pSceneTouchEvent);
            handled = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (!handled) {
                mCamera.convertCameraSceneToSceneTouchEvent(pSceneTouchEvent);
            }
        }
        return handled;
    }
    
    @Override
    public void onManagedDraw(final GLState pGLState, final Camera pCamera) {
        super.onManagedDraw(pGLState, pCamera);
    }
    
    /**
     * Changing the camera also changes the matrix used to draw and the coordinate conversion used
     * for touches, because both read this field rather than a parameter.
     */
    public void setCamera(Camera mCamera) {
        this.mCamera = mCamera;
    }
}
