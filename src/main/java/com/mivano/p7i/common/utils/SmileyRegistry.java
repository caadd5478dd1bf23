/*
 * Maps bracketed smiley names to drawable resource ids. The map is filled once in a static block
 * when the class loads and is then read by id lookups. getSmileyResId answers with -1 for a miss,
 * findEmojiRes turns that into null, and getSmileyMap hands out the live maps so callers can add
 * entries. Only the type SMILEY_TYPE reaches the built-in map; getSmileyMap routes every other
 * type to customSmileyMap, and the lookups treat it as a miss.
 */
package com.mivano.p7i.common.utils;

import android.util.Log;

import com.mivano.p7i.common.ResourceIds;

import java.util.LinkedHashMap;

public class SmileyRegistry {

    /**
     * The single type value with built-in entries; getSmileyMap and getSmileyResId compare against
     * it in their switch statements.
     */
    public static final int SMILEY_TYPE = 1;

    //存贮使用的表情
    private static LinkedHashMap<String, Integer> SMILEY_MAP = new LinkedHashMap<>();

    //其他类型使用的表情映射
    public static LinkedHashMap<String, Integer> customSmileyMap = new LinkedHashMap<>();

    static {
        // Starts the timing that the log at the end of this block reports.
        long begin = System.currentTimeMillis();
        // Keys carry their brackets, so callers must look up [name], not name. LinkedHashMap keeps
        // this put order, so iterating the map yields the numbered smileys first and the four
        // media markers last. A repeated key would keep its first position and take the later id.
        SMILEY_MAP.put("[微笑]", ResourceIds.drawable.smiley_0);
        SMILEY_MAP.put("[撇嘴]", ResourceIds.drawable.smiley_1);
        SMILEY_MAP.put("[色]", ResourceIds.drawable.smiley_2);
        SMILEY_MAP.put("[发呆]", ResourceIds.drawable.smiley_3);
        SMILEY_MAP.put("[得意]", ResourceIds.drawable.smiley_4);
        SMILEY_MAP.put("[流泪]", ResourceIds.drawable.smiley_5);
        SMILEY_MAP.put("[害羞]", ResourceIds.drawable.smiley_6);
        SMILEY_MAP.put("[闭嘴]", ResourceIds.drawable.smiley_7);
        SMILEY_MAP.put("[睡]", ResourceIds.drawable.smiley_8);
        SMILEY_MAP.put("[大哭]", ResourceIds.drawable.smiley_9);
        SMILEY_MAP.put("[尴尬]", ResourceIds.drawable.smiley_10);
        SMILEY_MAP.put("[发怒]", ResourceIds.drawable.smiley_11);
        SMILEY_MAP.put("[调皮]", ResourceIds.drawable.smiley_12);
        SMILEY_MAP.put("[呲牙]", ResourceIds.drawable.smiley_13);
        SMILEY_MAP.put("[惊讶]", ResourceIds.drawable.smiley_14);
        SMILEY_MAP.put("[难过]", ResourceIds.drawable.smiley_15);
        SMILEY_MAP.put("[酷]", ResourceIds.drawable.smiley_16);
        SMILEY_MAP.put("[冷汗]", ResourceIds.drawable.smiley_17);
        SMILEY_MAP.put("[抓狂]", ResourceIds.drawable.smiley_18);
        SMILEY_MAP.put("[吐]", ResourceIds.drawable.smiley_19);
        SMILEY_MAP.put("[偷笑]", ResourceIds.drawable.smiley_20);
        SMILEY_MAP.put("[可爱]", ResourceIds.drawable.smiley_21);
        SMILEY_MAP.put("[白眼]", ResourceIds.drawable.smiley_22);
        SMILEY_MAP.put("[傲慢]", ResourceIds.drawable.smiley_23);
        SMILEY_MAP.put("[饥饿]", ResourceIds.drawable.smiley_24);
        SMILEY_MAP.put("[困]", ResourceIds.drawable.smiley_25);
        SMILEY_MAP.put("[惊恐]", ResourceIds.drawable.smiley_26);
        SMILEY_MAP.put("[流汗]", ResourceIds.drawable.smiley_27);
        SMILEY_MAP.put("[憨笑]", ResourceIds.drawable.smiley_28);
        SMILEY_MAP.put("[大兵]", ResourceIds.drawable.smiley_29);
        SMILEY_MAP.put("[奋斗]", ResourceIds.drawable.smiley_30);
        SMILEY_MAP.put("[咒骂]", ResourceIds.drawable.smiley_31);
        SMILEY_MAP.put("[疑问]", ResourceIds.drawable.smiley_32);
        SMILEY_MAP.put("[嘘]", ResourceIds.drawable.smiley_33);
        SMILEY_MAP.put("[晕]", ResourceIds.drawable.smiley_34);
        SMILEY_MAP.put("[折磨]", ResourceIds.drawable.smiley_35);
        SMILEY_MAP.put("[衰]", ResourceIds.drawable.smiley_36);
        SMILEY_MAP.put("[骷髅]", ResourceIds.drawable.smiley_37);
        SMILEY_MAP.put("[敲打]", ResourceIds.drawable.smiley_38);
        SMILEY_MAP.put("[再见]", ResourceIds.drawable.smiley_39);
        SMILEY_MAP.put("[擦汗]", ResourceIds.drawable.smiley_40);
        SMILEY_MAP.put("[抠鼻]", ResourceIds.drawable.smiley_41);
        SMILEY_MAP.put("[鼓掌]", ResourceIds.drawable.smiley_42);
        SMILEY_MAP.put("[糗大了]", ResourceIds.drawable.smiley_43);
        SMILEY_MAP.put("[坏笑]", ResourceIds.drawable.smiley_44);
        SMILEY_MAP.put("[左哼哼]", ResourceIds.drawable.smiley_45);
        SMILEY_MAP.put("[右哼哼]", ResourceIds.drawable.smiley_46);
        SMILEY_MAP.put("[哈欠]", ResourceIds.drawable.smiley_47);
        SMILEY_MAP.put("[鄙视]", ResourceIds.drawable.smiley_48);
        SMILEY_MAP.put("[委屈]", ResourceIds.drawable.smiley_49);
        SMILEY_MAP.put("[快哭了]", ResourceIds.drawable.smiley_50);
        SMILEY_MAP.put("[阴险]", ResourceIds.drawable.smiley_51);
        SMILEY_MAP.put("[亲亲]", ResourceIds.drawable.smiley_52);
        SMILEY_MAP.put("[吓]", ResourceIds.drawable.smiley_53);
        SMILEY_MAP.put("[可怜]", ResourceIds.drawable.smiley_54);
        SMILEY_MAP.put("[菜刀]", ResourceIds.drawable.smiley_55);
        SMILEY_MAP.put("[西瓜]", ResourceIds.drawable.smiley_56);
        SMILEY_MAP.put("[啤酒]", ResourceIds.drawable.smiley_57);
        SMILEY_MAP.put("[篮球]", ResourceIds.drawable.smiley_58);
        SMILEY_MAP.put("[乒乓]", ResourceIds.drawable.smiley_59);
        SMILEY_MAP.put("[咖啡]", ResourceIds.drawable.smiley_60);
        SMILEY_MAP.put("[饭]", ResourceIds.drawable.smiley_61);
        SMILEY_MAP.put("[猪头]", ResourceIds.drawable.smiley_62);
        SMILEY_MAP.put("[玫瑰]", ResourceIds.drawable.smiley_63);
        SMILEY_MAP.put("[凋谢]", ResourceIds.drawable.smiley_64);
        SMILEY_MAP.put("[示爱]", ResourceIds.drawable.smiley_65);
        SMILEY_MAP.put("[爱心]", ResourceIds.drawable.smiley_66);
        SMILEY_MAP.put("[心碎]", ResourceIds.drawable.smiley_67);
        SMILEY_MAP.put("[蛋糕]", ResourceIds.drawable.smiley_68);
        SMILEY_MAP.put("[闪电]", ResourceIds.drawable.smiley_69);
        SMILEY_MAP.put("[炸弹]", ResourceIds.drawable.smiley_70);
        SMILEY_MAP.put("[刀]", ResourceIds.drawable.smiley_71);
        SMILEY_MAP.put("[足球]", ResourceIds.drawable.smiley_72);
        SMILEY_MAP.put("[瓢虫]", ResourceIds.drawable.smiley_73);
        SMILEY_MAP.put("[便便]", ResourceIds.drawable.smiley_74);
        SMILEY_MAP.put("[月亮]", ResourceIds.drawable.smiley_75);
        SMILEY_MAP.put("[太阳]", ResourceIds.drawable.smiley_76);
        SMILEY_MAP.put("[礼物]", ResourceIds.drawable.smiley_77);
        SMILEY_MAP.put("[拥抱]", ResourceIds.drawable.smiley_78);
        SMILEY_MAP.put("[强]", ResourceIds.drawable.smiley_79);
        SMILEY_MAP.put("[弱]", ResourceIds.drawable.smiley_80);
        SMILEY_MAP.put("[握手]", ResourceIds.drawable.smiley_81);
        SMILEY_MAP.put("[胜利]", ResourceIds.drawable.smiley_82);
        SMILEY_MAP.put("[抱拳]", ResourceIds.drawable.smiley_83);
        SMILEY_MAP.put("[勾引]", ResourceIds.drawable.smiley_84);
        SMILEY_MAP.put("[拳头]", ResourceIds.drawable.smiley_85);
        SMILEY_MAP.put("[差劲]", ResourceIds.drawable.smiley_86);
        SMILEY_MAP.put("[爱你]", ResourceIds.drawable.smiley_87);
        SMILEY_MAP.put("[NO]", ResourceIds.drawable.smiley_88);
        SMILEY_MAP.put("[OK]", ResourceIds.drawable.smiley_89);
        SMILEY_MAP.put("[爱情]", ResourceIds.drawable.smiley_90);
        SMILEY_MAP.put("[飞吻]", ResourceIds.drawable.smiley_91);
        SMILEY_MAP.put("[跳跳]", ResourceIds.drawable.smiley_92);
        SMILEY_MAP.put("[发抖]", ResourceIds.drawable.smiley_93);
        SMILEY_MAP.put("[怄火]", ResourceIds.drawable.smiley_94);
        SMILEY_MAP.put("[转圈]", ResourceIds.drawable.smiley_95);
        SMILEY_MAP.put("[磕头]", ResourceIds.drawable.smiley_96);
        SMILEY_MAP.put("[回头]", ResourceIds.drawable.smiley_97);
        SMILEY_MAP.put("[跳绳]", ResourceIds.drawable.smiley_98);
        SMILEY_MAP.put("[挥手]", ResourceIds.drawable.smiley_99);
        SMILEY_MAP.put("[激动]", ResourceIds.drawable.smiley_100);
        SMILEY_MAP.put("[街舞]", ResourceIds.drawable.smiley_101);
        SMILEY_MAP.put("[献吻]", ResourceIds.drawable.smiley_102);
        SMILEY_MAP.put("[左太极]", ResourceIds.drawable.smiley_103);
        SMILEY_MAP.put("[右太极]", ResourceIds.drawable.smiley_104);
        // These four entries point at drawables outside the numbered smiley series but are looked
        // up the same way.
        SMILEY_MAP.put("[图片]", ResourceIds.drawable.emoji_image);
        SMILEY_MAP.put("[视频]", ResourceIds.drawable.emoji_video);
        SMILEY_MAP.put("[位置]", ResourceIds.drawable.emoji_pos);
        SMILEY_MAP.put("[动图]", ResourceIds.drawable.emoji_gif);
        // Logged straight through Log.d under its own tag, so AppLogger's DEBUG switch does not
        // silence it. The figure is the wall-clock milliseconds the puts took.
        long end = System.currentTimeMillis();
        Log.d("emoji", String.format("init emoji cost: %dms", end - begin));
    }

    /**
     * 返回表情的name-id映射，即自定义表情映射名，用户可以在此基础上追加自己的表情
     */
    public static LinkedHashMap<String, Integer> getSmileyMap(int type) {
        // Returns the map itself, not a copy. Entries put into the SMILEY_TYPE result change what
        // getSmileyResId finds afterwards. Entries put into customSmileyMap stay out of reach of
        // getSmileyResId and findEmojiRes, which read only SMILEY_MAP.
        switch (type) {
            case SMILEY_TYPE:
                return SMILEY_MAP;
            // Any type other than SMILEY_TYPE, including zero or negative values, lands here.
            default:
                return customSmileyMap;
        }
    }

    /**
     * Returns a primitive, so a miss needs a sentinel: -1 stands both for an unknown type and for
     * a name with no entry. For example, (SMILEY_TYPE, "[OK]") gives the id of smiley_89, while
     * (2, "[OK]") and (SMILEY_TYPE, "OK") both give -1.
     */
    public static int getSmileyResId(int smileyType, String name) {
        Integer resId = null;
        switch (smileyType) {
            case SMILEY_TYPE:
                // A null name also ends up as a miss here, since LinkedHashMap allows get(null)
                // and returns null when no null key was put.
                resId = SMILEY_MAP.get(name);
                break;
            default:
                break;

        }
        // resId stays null when the switch fell to default or the map had no entry, so this one
        // check covers both cases before unboxing.
        if (resId == null) {
            return -1;
        }
        return resId;
    }

    /**
     * The drawable id of a bracketed token of the given type, or null when it has none (the form
     * RichTextUtils tests for).
     */
    public static Integer findEmojiRes(int smileyType, String name) {
        // Converts the -1 sentinel from getSmileyResId back to null. For example, (SMILEY_TYPE,
        // "[NO]") returns the boxed id of smiley_88, and an unknown name returns null.
        int resId = getSmileyResId(smileyType, name);
        return resId == -1 ? null : resId;
    }
}
