package standin;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.PublicKey;
import java.util.Collections;

/**
 * Local bill SFTP stand-in: answers for the bill SFTP server (bill.sftp.*), which can't be reached from here.
 * Apache MINA SSHD on 127.0.0.1 serving a local folder as "/", password login with one user. When the system
 * property bill.sftp.knownhosts names a file, its host key is written there as a known_hosts line.
 * Start: java -cp stubs.jar:deps standin.SftpStandIn PORT ROOT USER PASSWORD
 * (missing arguments come from the system properties bill.sftp.port, bill.sftp.root, bill.sftp.username,
 * bill.sftp.password).
 */
public class SftpStandIn {

    private final SshServer server;

    private SftpStandIn(SshServer server) {
        this.server = server;
    }

    public static SftpStandIn start(int port, Path root, String user, String password) throws IOException {
        Files.createDirectories(root);
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(port);
        SimpleGeneratorHostKeyProvider hostKey = new SimpleGeneratorHostKeyProvider();
        hostKey.setKeySize(256);
        server.setKeyPairProvider(hostKey);
        server.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(root.toAbsolutePath()));
        server.start();
        String knownHosts = System.getProperty("bill.sftp.knownhosts");
        if (knownHosts != null) {
            PublicKey key = hostKey.loadKeys(null).iterator().next().getPublic();
            Files.writeString(Paths.get(knownHosts),
                    "[127.0.0.1]:" + server.getPort() + " " + PublicKeyEntry.toString(key) + "\n");
        }
        return new SftpStandIn(server);
    }

    public int port() {
        return server.getPort();
    }

    public void stop() throws IOException {
        server.stop(true);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = Integer.parseInt(arg(args, 0, "bill.sftp.port", "2222"));
        Path root = Paths.get(arg(args, 1, "bill.sftp.root", "/tmp/bill-sftp"));
        String user = arg(args, 2, "bill.sftp.username", "bill");
        String password = arg(args, 3, "bill.sftp.password", "bill");
        SftpStandIn standIn = start(port, root, user, password);
        System.out.println("bill SFTP stand-in listening on 127.0.0.1:" + standIn.port() + ", root " + root.toAbsolutePath());
        // the server's threads are daemons: keep the process until it is stopped
        Thread.currentThread().join();
    }

    private static String arg(String[] args, int index, String property, String fallback) {
        return args.length > index ? args[index] : System.getProperty(property, fallback);
    }
}
