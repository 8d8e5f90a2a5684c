/*
 * Sends e-mail through JavaMail using a fixed server and sender address. enviarEmail sends an HTML
 * body to one recipient and lets every failure propagate. enviarComAnexo builds a multipart
 * message with an optional CC and attachment and reports success as a boolean.
 */
package utils;

import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class SendMail {

    /**
     * Shared by both methods as mail.host. JavaMail's mail.smtp.host and mail.smtp.port system
     * properties, when set, point both at another server; other settings come from JavaMail
     * defaults.
     */
    private static String SMTPSERVER = "smtp.mailhost.example";
    private static String EMAILFROM = "no-reply@mailhost.example";

    public static void enviarEmail(
            String mensagem, String subject, String destino) throws AddressException, Exception {

        if (mensagem == null) {
            // A null message becomes placeholder text so the body is never null.
            mensagem = "Exception vazia";
        }
        // The system properties serve only as defaults here, so setting mail.host changes this
        // copy alone.
        Properties p = new Properties(System.getProperties());
        p.put("mail.host", SMTPSERVER);

        // A null authenticator means no SMTP login is attempted.
        Session session = Session.getInstance(p, null);
        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(EMAILFROM));
        msg.setRecipient(Message.RecipientType.TO, new InternetAddress(destino));
        msg.setSentDate(new Date());
        msg.setSubject(subject);
        // The body is always sent as HTML, even when the text is plain.
        msg.setContent(mensagem, "text/html");

        Transport.send(msg);
    }

    public static boolean enviarComAnexo(String to, String cc, String subject, String message, String pathFile, boolean emailHtmlFormat) throws Exception {
        boolean send = false;

        String emailFrom = EMAILFROM;
        try {
            Properties props = System.getProperties();
            // Unlike enviarEmail, this writes mail.host into the JVM-wide system properties, where
            // it stays for the whole process.
            props.put("mail.host", SMTPSERVER);

            Session session = Session.getInstance(props, null);
            MimeMessage mimeMessage = new MimeMessage(session);

            //Setando o email
            mimeMessage.setFrom(new InternetAddress(emailFrom));
            // Each of to and cc is parsed as a single address. A malformed one throws
            // AddressException, a MessagingException that the outer catch turns into false.
            mimeMessage.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
            if (cc != null && !cc.isEmpty()) {
                mimeMessage.addRecipient(Message.RecipientType.CC, new InternetAddress(cc));
            }
            
            mimeMessage.setSubject(subject);
            MimeBodyPart messageBodyPart = new MimeBodyPart();
            if (emailHtmlFormat) {
                //Caso a mensagem seja em html
                messageBodyPart.setContent(message, "text/html");
            } else {
                messageBodyPart.setText(message);
            }

            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(messageBodyPart);
            try {
                // An empty path skips the attachment. Exceptions while building the part are
                // printed, and the message is still sent without it.
                if (!pathFile.isEmpty() && pathFile != null) {
                    MimeBodyPart mbpAttachment = new MimeBodyPart();
                    FileDataSource fds = new FileDataSource(pathFile);
                    mbpAttachment.setDataHandler(new DataHandler(fds));
                    // The attachment is named after the last element of the file path.
                    mbpAttachment.setFileName(fds.getName());
                    multipart.addBodyPart(mbpAttachment);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println("Arquivo anexo nao foi informado!" + ex.getMessage());
            }
            mimeMessage.setContent(multipart);
            Transport.send(mimeMessage);
            // Set only after send returns. A MessagingException leaves it false, and other
            // exceptions reach the caller.
            send = true;
        } catch (MessagingException ex) {
            ex.printStackTrace();
            System.out.println(ex.getMessage());
        }
        return send;
    }

}
