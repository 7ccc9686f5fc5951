// Stand-in for the applet viewer that hosts MemoryGame: no applet host runs on this JDK. It hands
// the real applet a code base and an audio context, puts it in a window and starts it.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub, AppletContext
{
   // The working directory, so Sound/... resolves from the same folder as the Pics/... paths.
   private final URL base;

   public AppletViewer() throws MalformedURLException
   {
      base = new File("").getAbsoluteFile().toURI().toURL();
   }

   public static void main(String[] args) throws Exception
   {
      show(new MemoryGame(), new AppletViewer());
   }

   // Hands the applet its host, calls init() and start() on the event thread and shows it.
   public static void show(JApplet applet, AppletViewer host) throws Exception
   {
      SwingUtilities.invokeAndWait(() ->
      {
         JFrame frame = new JFrame("MemoryGame");
         applet.setStub(host);
         applet.init();
         applet.start();
         frame.add(applet);
         frame.setSize(700, 700);
         frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
         frame.setVisible(true);
      });
   }

   public AudioClip getAudioClip(URL url)
   {
      return Applet.newAudioClip(url);
   }

   public URL getCodeBase()
   {
      return base;
   }

   public URL getDocumentBase()
   {
      return base;
   }

   public AppletContext getAppletContext()
   {
      return this;
   }

   public boolean isActive()
   {
      return true;
   }

   public String getParameter(String name)
   {
      return null;
   }

   public void appletResize(int width, int height)
   {
   }

   public Image getImage(URL url)
   {
      return null;
   }

   public Applet getApplet(String name)
   {
      return null;
   }

   public Enumeration<Applet> getApplets()
   {
      return Collections.emptyEnumeration();
   }

   public void showDocument(URL url)
   {
   }

   public void showDocument(URL url, String target)
   {
   }

   public void showStatus(String status)
   {
   }

   public void setStream(String key, InputStream stream)
   {
   }

   public InputStream getStream(String key)
   {
      return null;
   }

   public Iterator<String> getStreamKeys()
   {
      return Collections.emptyIterator();
   }
}
