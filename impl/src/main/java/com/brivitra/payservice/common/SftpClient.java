/*
 * Moves channel bills onto an SFTP server and copies remote files to local disk. login keeps a
 * JSch session and SFTP channel in fields. The downloadFrom methods fetch a day's bill by HTTP
 * POST from the polypay host and write it under a per-channel subdirectory, creating any missing
 * directories. download copies one remote file into a local directory. Calls must run in the order
 * login, then transfers, then logout, and one instance holds one session at a time.
 */
package com.brivitra.payservice.common;

import com.brivitra.payservice.proxy.sal.lakalapay.request.Constants;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 对账文件 SFTP 客户端：从渠道取当日对账单存到 SFTP 服务器，再下载到本地
 */
public class SftpClient {

    private static final Logger log = LoggerFactory.getLogger(SftpClient.class);

    /**
     * 聚合支付地址
     */
    public static final String POLYPAY_HOST_PROPERTY = "polypay.host";

    /**
     * 记有 SFTP 服务器主机公钥的 known_hosts 文件，缺省为 ~/.ssh/known_hosts
     */
    public static final String KNOWN_HOSTS_PROPERTY = "bill.sftp.knownhosts";

    private final String host;

    private final int port;

    private Session session;

    private ChannelSftp sftp;

    public SftpClient(String host, Integer port) {
        this.host = host;
        // A null port falls back to the SSH default of 22.
        this.port = port == null ? 22 : port;
    }

    /**
     * 登录 SFTP 服务器
     * @throws SftpException 连接、主机公钥校验或认证失败时
     */
    public void login(String user, String password) throws SftpException {
        try {
            JSch jsch = new JSch();
            jsch.setKnownHosts(System.getProperty(KNOWN_HOSTS_PROPERTY, "~/.ssh/known_hosts"));
            session = jsch.getSession(user, host, port);
            session.setPassword(password);
            // With strict checking on, connect throws when the server's key is absent from the
            // known_hosts file or differs from it; the catch below handles that.
            session.setConfig("StrictHostKeyChecking", "yes");
            session.connect(30000);
            sftp = (ChannelSftp) session.openChannel("sftp");
            sftp.connect(30000);
            log.info("登录SFTP服务器成功，host={}，port={}，user={}", host, port, user);
        } catch (JSchException e) {
            // Tears down whatever was opened before the failure, so both fields are null again and
            // later transfers report "not logged in" instead of using a half-open session.
            logout();
            throw new SftpException(ChannelSftp.SSH_FX_FAILURE, "登录SFTP服务器失败：" + e.getMessage(), e);
        }
    }

    /**
     * 取网商当日对账单，存为 remoteDirectory/mybank/用户名_yyyyMMdd.txt
     */
    public void downloadFromMybank(String remoteDirectory, String date, String user, String password)
            throws SftpException, IOException {
        byte[] bill = fetchBill("/bill/mybank", date, user, password);
        // remoteDirectory is joined by plain concatenation and must end with a slash: "/data/"
        // gives "/data/mybank/", while "/data" gives "/datamybank/".
        upload(remoteDirectory + "mybank/", user + "_" + date + ".txt", bill);
    }

    /**
     * 取拉卡拉当日对账单，存为 remoteDirectory/lkl/用户名大写_FILE.yyyyMMdd.csv
     */
    public void downloadFromLakala(String remoteDirectory, String date, String user, String password)
            throws SftpException, IOException {
        byte[] bill = fetchBill("/bill/lakala", date, user, password);
        // Only the user part is upper-cased: user "shop1" becomes "SHOP1_FILE.<date>.csv" under
        // the lkl/ subdirectory.
        upload(remoteDirectory + "lkl/", user.toUpperCase() + "_FILE." + date + ".csv", bill);
    }

    /**
     * 下载文件到本地目录
     * @return 本地文件
     */
    public File download(String remoteDirectory, String localDirectory, String fileName)
            throws SftpException, IOException {
        File dir = new File(localDirectory);
        // mkdirs runs only when the path is not already a directory; a failed mkdirs, or a plain
        // file at that path, stops the download here.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("创建本地目录失败：" + localDirectory);
        }
        File file = new File(dir, fileName);
        // The remote path is also built by plain concatenation, so remoteDirectory needs its
        // trailing slash here too.
        sftp().get(remoteDirectory + fileName, file.getPath());
        log.info("下载文件成功，远程文件={}，本地文件={}", remoteDirectory + fileName, file.getPath());
        return file;
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The channel closes before the session because the channel runs over the session; the
        // null checks make a repeated call, or a call before login, do nothing.
        if (sftp != null) {
            sftp.disconnect();
            sftp = null;
        }
        if (session != null) {
            session.disconnect();
            session = null;
        }
    }

    /**
     * Turns a missing login into an SftpException with SSH_FX_NO_CONNECTION rather than a
     * NullPointerException. The downloadFrom methods reach this check only after their HTTP fetch
     * has finished.
     */
    private ChannelSftp sftp() throws SftpException {
        if (sftp == null) {
            throw new SftpException(ChannelSftp.SSH_FX_NO_CONNECTION, "未登录SFTP服务器");
        }
        return sftp;
    }

    /** 以对账账户向渠道取当日对账单 */
    private byte[] fetchBill(String path, String date, String user, String password) throws IOException {
        // Without the polypay.host property, the host comes from Constants.HOST, and the path is
        // appended directly, as in host + "/bill/mybank".
        String url = System.getProperty(POLYPAY_HOST_PROPERTY, Constants.HOST) + path;
        // Each value is URL-encoded as UTF-8 and a null becomes an empty value, so all three keys
        // are always present in the body.
        String form = "date=" + encode(date) + "&user=" + encode(user) + "&password=" + encode(password);
        log.info("请求对账单，url={}，date={}，user={}", url, date, user);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(60000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // Only exactly 200 is accepted here, so a 201 or 204 counts as a failure, unlike the 2xx
        // checks in the other upload and client code.
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("获取对账单失败，url=" + url + "，status=" + status);
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** 存文件到 SFTP 目录，目录不存在时逐级创建 */
    private void upload(String remoteDirectory, String fileName, byte[] content) throws SftpException {
        ChannelSftp channel = sftp();
        // Directories are checked one level at a time, starting from the root or the current
        // directory: "/a/b/" checks "/a" then "/a/b", while "a/b/" checks "./a" then "./a/b".
        String current = remoteDirectory.startsWith("/") ? "" : ".";
        for (String part : remoteDirectory.split("/")) {
            // Empty segments from a leading, trailing or doubled slash are skipped, so "a//b/"
            // still visits only a and b.
            if (part.isEmpty()) {
                continue;
            }
            current = current + "/" + part;
            try {
                channel.stat(current);
            } catch (SftpException e) {
                // Only a missing path leads to mkdir; any other stat error, such as a permission
                // or connection error, is rethrown unchanged.
                if (e.id != ChannelSftp.SSH_FX_NO_SUCH_FILE) {
                    throw e;
                }
                channel.mkdir(current);
            }
        }
        channel.put(new ByteArrayInputStream(content), remoteDirectory + fileName);
        log.info("对账单已存到SFTP，文件={}，大小={}", remoteDirectory + fileName, content.length);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
