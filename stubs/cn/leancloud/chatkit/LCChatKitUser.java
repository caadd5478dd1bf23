package cn.leancloud.chatkit;

/**
 * Stand-in for LeanCloud ChatKit's user profile (cn.leancloud.chatkit, never published): the name
 * and avatar shown for a user id in chats.
 */
public class LCChatKitUser {

    private final String userId;
    private final String name;
    private final String avatarUrl;

    public LCChatKitUser(String userId, String name, String avatarUrl) {
        this.userId = userId;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
