// Stand-in for the orange engine's match scene: a scene the size of the camera (every scene here is).
package com.orange.entity.scene;

public class MatchScene extends Scene {
}
