// Stand-in for the sign-in (OIDC) service, which this program does not run: it signs RS256 bearer tokens with the
// private key beside it; application.properties names the public half as quarkus.oidc.public-key.
package signin;

import io.smallrye.jwt.build.Jwt;
import io.smallrye.jwt.util.KeyUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Set;

public class SignInStandIn {

    public static String token(String subject, Set<String> groups, Instant expiry) throws Exception {
        String key = Files.readString(Path.of(System.getProperty("signin.key", "stubs/signin/private-key.pem")));
        return Jwt.subject(subject).groups(groups).expiresAt(expiry).sign(KeyUtils.decodePrivateKey(key));
    }

    /** Prints a token: SUBJECT [GROUP,GROUP...] [SECONDS valid, 300 by default]. */
    public static void main(String[] args) throws Exception {
        Set<String> groups = args.length > 1 ? Set.of(args[1].split(",")) : Set.of();
        System.out.println(token(args[0], groups, Instant.now().plusSeconds(args.length > 2 ? Long.parseLong(args[2]) : 300)));
    }
}
