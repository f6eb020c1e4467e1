// Stand-in for the SpinKit library's RotatingPlane style (not served by any registry here): draws the plain Sprite shape.
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingPlane extends Sprite {
}
