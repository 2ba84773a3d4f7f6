package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

/**
 * Reply record of the omen request (131088); no caller reads its fields, so no layout is known
 * and getMap stays null, which leaves the reply's bytes as they came.
 */
public class FightInitRecord extends StructReader {
}
