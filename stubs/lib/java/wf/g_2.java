// Stand-in for vivo push's PushConfig and its Builder under their R8 names (c = agreePrivacyStatement, d = build).
package wf;

public class g_2 {
    final boolean agreePrivacyStatement;

    private g_2(boolean agreePrivacyStatement) {
        this.agreePrivacyStatement = agreePrivacyStatement;
    }

    public static class a_2 {
        private boolean agree;

        public a_2 c(boolean agree) {
            this.agree = agree;
            return this;
        }

        public g_2 d() {
            return new g_2(agree);
        }
    }
}
