/*
 * Fixed tables of normalized route points plus a lookup that picks a table by region code. When an
 * outline is passed to RoadMapRenderer.renderRoad, the renderer builds a TileBox from each point's
 * x and y. It places each stop by multiplying posX and posY by the fitted land image's size and
 * adding the image's top-left corner, so the values, all between 0 and 1, are fractions of that
 * image. Point order is route order: consecutive points are joined by segments, the last point
 * loops back to the first, and the first point gets the origin icon.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.PointF;

public class RoadCurveOutlines {

    /**
     * Outline for every region code except 1. RoadMapRenderer.getLandIcon picks the land_china
     * drawable for those same codes, so these fractions line up with that image only when
     * renderRoad gets the same region code as getOutline.
     */
    private static final PointF[] chinaOutline = {new PointF(0.7520325f, 0.8203593f), new PointF(0.699187f, 0.8371258f), new PointF(0.6493902f, 0.86706585f), new PointF(0.6300813f, 0.9556886f), new PointF(0.5863821f, 0.8658683f), new PointF(0.50101626f, 0.83473057f), new PointF(0.43191057f, 0.86107785f), new PointF(0.40243903f, 0.80479044f), new PointF(0.41666666f, 0.73173654f), new PointF(0.37296748f, 0.6694611f), new PointF(0.29979676f, 0.691018f), new PointF(0.23882113f, 0.66467065f), new PointF(0.15345529f, 0.6467066f), new PointF(0.10569106f, 0.5868263f), new PointF(0.05386179f, 0.53772455f), new PointF(0.05792683f, 0.4790419f), new PointF(0.050813008f, 0.41916168f), new PointF(0.020325202f, 0.35688624f), new PointF(0.024390243f, 0.30658683f), new PointF(0.093495935f, 0.29700598f), new PointF(0.14126016f, 0.2502994f), new PointF(0.15040651f, 0.2035928f), new PointF(0.18800813f, 0.17844312f), new PointF(0.25609756f, 0.13892215f), new PointF(0.27439025f, 0.19041917f), new PointF(0.35569105f, 0.29221556f), new PointF(0.40853658f, 0.32814372f), new PointF(0.47560975f, 0.348503f), new PointF(0.546748f, 0.35688624f), new PointF(0.6056911f, 0.34491017f), new PointF(0.6473577f, 0.31017965f), new PointF(0.71239835f, 0.2526946f), new PointF(0.7642276f, 0.20598802f), new PointF(0.72865856f, 0.14251497f), new PointF(0.77337396f, 0.019161677f), new PointF(0.8414634f, 0.07305389f), new PointF(0.8993902f, 0.10658683f), new PointF(0.9613821f, 0.123353295f), new PointF(0.9390244f, 0.22155689f), new PointF(0.84857726f, 0.33532935f), new PointF(0.7621951f, 0.35808384f), new PointF(0.7378049f, 0.43832335f), new PointF(0.8231707f, 0.44071856f), new PointF(0.8038618f, 0.5497006f), new PointF(0.82520324f, 0.61317366f), new PointF(0.82012194f, 0.6946108f), new PointF(0.8668699f, 0.8143712f)};

    /**
     * Outline for region code 1, matching the land_asia drawable that getLandIcon picks for that
     * code. Reordering the points changes the drawn route and which stop gets the origin icon.
     */
    private static final PointF[] asiaOutline = {new PointF(0.74539876f, 0.5944206f), new PointF(0.7034765f, 0.59871244f), new PointF(0.69222903f, 0.6459227f), new PointF(0.80674845f, 0.6727468f), new PointF(0.85276073f, 0.77360517f), new PointF(0.8179959f, 0.8787554f), new PointF(0.82924336f, 0.94635195f), new PointF(0.6912065f, 0.93991417f), new PointF(0.61554193f, 0.87339056f), new PointF(0.60838443f, 0.80150217f), new PointF(0.5807771f, 0.6866953f), new PointF(0.53271985f, 0.6137339f), new PointF(0.42842537f, 0.638412f), new PointF(0.36809817f, 0.74141634f), new PointF(0.33742332f, 0.6738197f), new PointF(0.2965235f, 0.60193133f), new PointF(0.2392638f, 0.555794f), new PointF(0.17382413f, 0.6083691f), new PointF(0.112474434f, 0.6491416f), new PointF(0.053169735f, 0.69527894f), new PointF(0.025562372f, 0.6040773f), new PointF(0.017382413f, 0.4914163f), new PointF(0.0603272f, 0.4334764f), new PointF(0.03169734f, 0.36802575f), new PointF(0.12576687f, 0.36158797f), new PointF(0.19734152f, 0.44527897f), new PointF(0.21676892f, 0.34012875f), new PointF(0.26993865f, 0.29291844f), new PointF(0.34662578f, 0.21566524f), new PointF(0.40593046f, 0.16201717f), new PointF(0.502045f, 0.1083691f), new PointF(0.5961145f, 0.07188841f), new PointF(0.6779141f, 0.08583691f), new PointF(0.7556237f, 0.07939914f), new PointF(0.8578732f, 0.069742486f), new PointF(0.9263804f, 0.025751073f), new PointF(0.9447853f, 0.08690987f), new PointF(0.9652352f, 0.18991417f), new PointF(0.8773006f, 0.16523606f), new PointF(0.8179959f, 0.2167382f), new PointF(0.900818f, 0.28540772f), new PointF(0.9355828f, 0.42596567f), new PointF(0.8404908f, 0.4388412f), new PointF(0.7586912f, 0.4581545f), new PointF(0.7719836f, 0.52253217f), new PointF(0.8026585f, 0.5901288f)};

    /**
     * Code 1 gives asiaOutline; every other value, including negatives and codes above 5, ends in
     * chinaOutline. The shared static array itself is returned, so a caller that modifies it or
     * its PointF elements changes what every later call sees.
     */
    public static PointF[] getOutline(int region) {
        switch (region) {
            case 0:
                return chinaOutline;
            case 1:
                return asiaOutline;
            case 2:
                return chinaOutline;
            case 3:
                return chinaOutline;
            case 4:
                return chinaOutline;
            case 5:
                return chinaOutline;
        }
        return chinaOutline;
    }

}
