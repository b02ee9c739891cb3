// Stand-in for the social sign-in library's user-info model (obfuscated package h.o.a), which is not
// served anywhere. Only the shape the app passes around is kept.
package h.o.a.model;

public class ThirdInfo {
    /** "wx" or "qq". */
    public String platform;
    public String openId;
    public String nickname;
    public String avatar;
}
