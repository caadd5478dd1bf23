package cn.jiguang.imui.chatinput.model;

/**
 * Stand-in for Aurora IMUI's FileItem under an obfuscated name (cn.jiguang.imui.chatinput.model,
 * not served): a file (photo or video) chosen in the chat input. The code only carries these in a
 * list, so the item has no members of its own.
 */
public class a_2 {
}
