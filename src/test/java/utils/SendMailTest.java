/*
 * Starts a GreenMail SMTP server on a free local port and points the mail.smtp.host and port
 * system properties at it, so SendMail's messages arrive there. The tests check that enviarEmail
 * sends HTML from a fixed sender and replaces a null body with "Exception vazia". They check that
 * enviarComAnexo builds a multipart message with a body part, an optional CC and an optional file
 * part. When the server is down, enviarComAnexo returns false.
 */
package utils;

import static org.junit.Assert.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class SendMailTest {

    private GreenMail servidor;

    @Before
    public void iniciaServidor() throws Exception {
        int porta;
        // Port 0 picks a free port. The socket closes before GreenMail binds that port.
        try (ServerSocket livre = new ServerSocket(0)) {
            porta = livre.getLocalPort();
        }
        servidor = new GreenMail(new ServerSetup(porta, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        servidor.start();
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(porta));
    }

    @After
    public void paraServidor() {
        // A test may already have stopped the server.
        servidor.stop();
    }

    /**
     * Waits up to 5 seconds for the given number of deliveries and asserts the exact count. One
     * send with a CC counts as two deliveries.
     */
    private MimeMessage recebida(int total) {
        assertTrue(servidor.waitForIncomingEmail(5000, total));
        MimeMessage[] recebidas = servidor.getReceivedMessages();
        assertEquals(total, recebidas.length);
        return recebidas[0];
    }

    @Test
    public void enviaEmailHtml() throws Exception {
        SendMail.enviarEmail("<p>Pedido 42</p>", "Pedido 42", "cliente@loja.example");
        MimeMessage m = recebida(1);
        // The sender is a fixed address that the caller doesn't supply.
        assertEquals("no-reply@mailhost.example", m.getFrom()[0].toString());
        assertEquals("cliente@loja.example", m.getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("Pedido 42", m.getSubject());
        assertTrue(m.getContentType().startsWith("text/html"));
        assertEquals("<p>Pedido 42</p>", m.getContent());

        // Purging makes the next wait count only the second message.
        servidor.purgeEmailFromAllMailboxes();
        SendMail.enviarEmail(null, "Vazio", "cliente@loja.example");
        assertEquals("Exception vazia", recebida(1).getContent());
    }

    @Test
    public void enviaComCopiaEAnexo() throws Exception {
        // A separate temporary directory keeps the file name exactly relatorio.txt, which becomes
        // the attachment's name.
        File anexo = new File(Files.createTempDirectory("anexo").toFile(), "relatorio.txt");
        Files.writeString(anexo.toPath(), "conteudo do anexo");
        // The last argument, false, makes the body plain text. The HTML test passes true.
        assertTrue(SendMail.enviarComAnexo("para@loja.example", "copia@copia.example", "Relatorio", "Segue",
                anexo.getPath(), false));
        MimeMessage m = recebida(2);
        for (String destino : new String[] {"para@loja.example", "copia@copia.example"}) {
            // GreenMail creates a user for each address it delivers to, so both users existing
            // shows both were reached.
            assertNotNull(servidor.getManagers().getUserManager().getUserByEmail(destino));
        }
        assertEquals("copia@copia.example", m.getRecipients(Message.RecipientType.CC)[0].toString());
        MimeMultipart partes = (MimeMultipart) m.getContent();
        assertEquals(2, partes.getCount());
        assertTrue(partes.getBodyPart(0).isMimeType("text/plain"));
        assertEquals("Segue", partes.getBodyPart(0).getContent());
        assertEquals("relatorio.txt", partes.getBodyPart(1).getFileName());
        assertEquals("conteudo do anexo", partes.getBodyPart(1).getContent());
    }

    @Test
    public void enviaSoOCorpoHtmlSemCopiaNemAnexo() throws Exception {
        // An empty path adds no attachment part, and a null CC adds no copy.
        assertTrue(SendMail.enviarComAnexo("para@loja.example", null, "Aviso", "<b>Oi</b>", "", true));
        MimeMultipart partes = (MimeMultipart) recebida(1).getContent();
        assertEquals(1, partes.getCount());
        assertTrue(partes.getBodyPart(0).isMimeType("text/html"));
        assertEquals("<b>Oi</b>", partes.getBodyPart(0).getContent());
    }

    @Test
    public void semServidorRetornaFalse() throws Exception {
        // With no server, the failure comes back as false instead of an exception.
        servidor.stop();
        assertFalse(SendMail.enviarComAnexo("para@loja.example", null, "Aviso", "Oi", "", false));
    }
}
