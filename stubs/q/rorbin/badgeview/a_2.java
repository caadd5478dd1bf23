package q.rorbin.badgeview;

/**
 * Stand-in for BadgeView's Badge under an obfuscated name (q.rorbin.badgeview, not served); a
 * {@link QBadgeView} is one.
 */
public interface a_2 {
}
