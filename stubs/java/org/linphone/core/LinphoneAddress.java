/*
 * Stand-in for the liblinphone SDK (org.linphone.core.LinphoneAddress): the SIP and media engine is
 * native and no registry serves it, so this plain stand-in keeps a SIP address (display name, user,
 * domain) as the app's wrapper and dialogs read it.
 */
package org.linphone.core;

public final class LinphoneAddress {
    private final String displayName;
    private final String userName;
    private final String domain;

    public LinphoneAddress(String displayName, String userName, String domain) {
        this.displayName = displayName;
        this.userName = userName;
        this.domain = domain;
    }

    /**
     * Reads {@code "Name" <sip:user@domain>}, {@code sip:user@domain}, {@code user@domain} or a bare
     * {@code user} (then with no domain).
     */
    public static LinphoneAddress parse(String text) {
        String s = text == null ? "" : text.trim();
        String name = null;
        int lt = s.indexOf('<');
        int gt = s.lastIndexOf('>');
        if (lt >= 0 && gt > lt) {
            name = s.substring(0, lt).trim();
            if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
                name = name.substring(1, name.length() - 1);
            }
            if (name.isEmpty()) {
                name = null;
            }
            s = s.substring(lt + 1, gt).trim();
        }
        if (s.startsWith("sip:")) {
            s = s.substring(4);
        } else if (s.startsWith("sips:")) {
            s = s.substring(5);
        }
        int params = s.indexOf(';');
        if (params >= 0) {
            s = s.substring(0, params);
        }
        int at = s.indexOf('@');
        String user = at >= 0 ? s.substring(0, at) : s;
        String domain = at >= 0 ? s.substring(at + 1) : null;
        return new LinphoneAddress(name, user, domain == null || domain.isEmpty() ? null : domain);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserName() {
        return userName;
    }

    public String getDomain() {
        return domain;
    }

    public String asStringUriOnly() {
        return "sip:" + userName + (domain != null ? "@" + domain : "");
    }

    @Override
    public String toString() {
        return (displayName != null ? "\"" + displayName + "\" " : "") + "<" + asStringUriOnly() + ">";
    }
}
