package cn.cytanix.nemo.util.widget.gestureImageView;

public class GestureImageView extends android.widget.ImageView { public GestureImageView(android.content.Context c){super(c);} }
