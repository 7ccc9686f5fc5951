/*
 * Runs a real MemoryGame in a window through an AppletViewer whose audio clips only record "play",
 * "loop" or "stop" plus the sound's path into a shared list, and checks the board, the sounds, the
 * dialogs, the animation and the menus. Setup reads the private card, picture and FlameHolderTimer
 * fields by reflection, so tests can find both cards of a pair and advance animation frames by
 * hand. Clicks and ticks run on the Swing event thread. Clicks that open a modal message dialog
 * are posted with invokeLater, and the test thread then polls for the dialog and closes it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.applet.AudioClip;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

// Drives the real MemoryGame through the applet host stand-in, recording what its clips are told.
public class MemoryGameTest
{
   @Rule
   public Timeout timeout = Timeout.seconds(60);

   /**
    * Synchronized because the clips append on the event thread while assertions read the list on
    * the test thread.
    */
   private final List<String> sounds = Collections.synchronizedList(new ArrayList<>());
   private MemoryGame game;
   private JButton[][] card;
   private int[][] picture;
   private Timer timer;

   @Before
   public void startGame() throws Exception
   {
      AppletViewer host = new AppletViewer()
      {
         @Override
         public AudioClip getAudioClip(URL url)
         {
            // Strips the code base prefix, so a clip for the working directory's
            // Sound/Flip/CARD1.wav is recorded as "Sound/Flip/CARD1.wav", the form the assertions
            // match.
            String name = url.toString().substring(getCodeBase().toString().length());
            return new AudioClip()
            {
               public void play()
               {
                  sounds.add("play " + name);
               }

               public void loop()
               {
                  sounds.add("loop " + name);
               }

               public void stop()
               {
                  sounds.add("stop " + name);
               }
            };
         }
      };
      game = new MemoryGame();
      // show runs init and start inside invokeAndWait, so the fields below are already set when
      // reflection reads them.
      AppletViewer.show(game, host);
      card = (JButton[][]) field("card");
      picture = (int[][]) field("picture");
      timer = (Timer) field("FlameHolderTimer");
   }

   @After
   public void closeGame() throws Exception
   {
      // Stopping the timer and disposing every window, dialogs and the About frame included,
      // leaves nothing visible for later tests' window scans to pick up.
      SwingUtilities.invokeAndWait(() ->
      {
         timer.stop();
         for (Window window : Window.getWindows())
            window.dispose();
      });
   }

   @Test
   public void startShowsShuffledFaceDownBoardGreetsPlaysMusicAndBuildsMenus() throws Exception
   {
      Container board = game.getContentPane();
      GridLayout grid = (GridLayout) board.getLayout();
      assertEquals(6, grid.getRows());
      assertEquals(6, grid.getColumns());
      assertEquals(36, board.getComponentCount());
      for (Component component : board.getComponents())
         assertTrue(icon((JButton) component).startsWith("Pics/FLAMEHOLDER/FLAMEHOLDER"));
      List<Component> rowMajor = new ArrayList<>();
      for (JButton[] row : card)
         rowMajor.addAll(Arrays.asList(row));
      // The board's add order must differ from card[][] read row by row; the test takes this as
      // the shuffle.
      assertNotEquals(rowMajor, Arrays.asList(board.getComponents()));
      assertTrue(sounds.contains("play Sound/KORAX_SPEAK/GREETINGS.wav"));
      assertTrue(sounds.contains("loop Sound/MidiTracks/Hexen/WINNOWR.mid"));
      assertTrue(timer.isRunning());

      JMenuBar bar = game.getJMenuBar();
      JMenu music = bar.getMenu(0);
      assertEquals("Music", music.getText());
      String[] submenus = {"Hexen", "Heretic", "Hexen2", "Doom", "Doom2", "Bill"};
      // Track counts, in the same order as the submenu names above.
      int[] tracks = {36, 21, 16, 22, 34, 8};
      assertEquals(submenus.length, music.getItemCount());
      for (int i = 0; i < submenus.length; i++)
      {
         assertEquals(submenus[i], music.getItem(i).getText());
         assertEquals(tracks[i], ((JMenu) music.getItem(i)).getItemCount());
      }
      assertEquals("Help", bar.getMenu(1).getText());
      assertEquals("About...", bar.getMenu(1).getItem(0).getText());
   }

   @Test
   public void flipShowsTheItemAndPlaysItsSoundAndASecondClickOnlyReplaysIt() throws Exception
   {
      JButton first = pair(0).get(0);
      // The test relies on pair id 0 showing ItemList entry 0.
      String item = game.ItemList.get(0);
      sounds.clear();
      click(first);
      assertTrue(icon(first).matches("Pics/" + item + "/" + item + "[1-4]\\.png"));
      assertTrue(sounds.stream().anyMatch(s -> s.matches("play Sound/Flip/CARD[1-6]\\.wav")));
      assertTrue(sounds.stream().anyMatch(s -> s.matches("play Sound/" + item + "/" + item + "[01]\\.wav")));

      // A second click on a face-up card records exactly one sound, the item's own, with no flip
      // sound, and the card stays face up.
      sounds.clear();
      click(first);
      assertEquals(1, sounds.size());
      assertTrue(sounds.get(0).matches("play Sound/" + item + "/" + item + "[01]\\.wav"));
      assertTrue(icon(first).startsWith("Pics/" + item + "/"));
   }

   @Test
   public void matchingPairSaysYesAndStaysFaceUp() throws Exception
   {
      List<JButton> pair = pair(0);
      String item = game.ItemList.get(0);
      click(pair.get(0));
      assertEquals("YES!", clickToDialog(pair.get(1)));
      assertTrue(sounds.stream().anyMatch(s -> s.matches("play Sound/Match/MATCH[0-5]\\.wav")));

      // Clicking matched cards again and then ticking must leave both showing images from the
      // item's folder.
      click(pair.get(0));
      click(pair.get(1));
      tick();
      for (JButton matched : pair)
         assertTrue(icon(matched).startsWith("Pics/" + item + "/"));
   }

   @Test
   public void mismatchSaysNoAndTurnsBothBackToBePickedAgain() throws Exception
   {
      JButton first = pair(0).get(0);
      JButton other = pair(1).get(0);
      click(first);
      assertEquals("NO!", clickToDialog(other));
      assertTrue(sounds.stream().anyMatch(s -> s.matches("play Sound/Scream/SCREAM[0-8]\\.wav")));
      // One tick after a mismatch turns both cards face down again.
      tick();
      assertTrue(icon(first).startsWith("Pics/FLAMEHOLDER/"));
      assertTrue(icon(other).startsWith("Pics/FLAMEHOLDER/"));

      click(first);
      String item = game.ItemList.get(0);
      assertTrue(icon(first).startsWith("Pics/" + item + "/" + item));
   }

   @Test
   public void matchingAllPairsSaysYouWonAfterTheLastYes() throws Exception
   {
      // 36 cards make 18 pair ids, 0 to 17; each of the first 17 matches opens exactly one dialog.
      for (int id = 0; id < 17; id++)
      {
         click(pair(id).get(0));
         assertEquals("YES!", clickToDialog(pair(id).get(1)));
      }
      click(pair(17).get(0));
      // The last match opens two dialogs in turn from one click, so it is posted once and both
      // dialogs are closed from this thread.
      SwingUtilities.invokeLater(pair(17).get(1)::doClick);
      assertEquals("YES!", closeDialog());
      assertEquals("YOU WON!", closeDialog());
   }

   @Test
   public void animationShowsFlameFramesItemFramesAndDeathFrames() throws Exception
   {
      // With the timer stopped, frames change only on the seven manual ticks below.
      SwingUtilities.invokeAndWait(timer::stop);
      List<JButton> matched = pair(0);
      click(matched.get(0));
      assertEquals("YES!", clickToDialog(matched.get(1)));
      JButton faceUp = pair(1).get(0);
      click(faceUp);
      JButton faceDown = pair(2).get(0);

      Set<String> down = new TreeSet<>(), up = new TreeSet<>(), dead = new TreeSet<>();
      // Seven ticks cover all 7 flame frames for a face-down card and all 4 frames for a face-up
      // item; matched cards show DEAD frames that start at DEAD0.
      for (int i = 0; i < 7; i++)
      {
         tick();
         down.add(icon(faceDown));
         up.add(icon(faceUp));
         dead.add(icon(matched.get(0)));
         dead.add(icon(matched.get(1)));
      }
      Set<String> flames = new TreeSet<>();
      for (int frame = 1; frame <= 7; frame++)
         flames.add("Pics/FLAMEHOLDER/FLAMEHOLDER" + frame + ".png");
      assertEquals(flames, down);
      String item = game.ItemList.get(1);
      Set<String> frames = new TreeSet<>();
      for (int frame = 1; frame <= 4; frame++)
         frames.add("Pics/" + item + "/" + item + frame + ".png");
      assertEquals(frames, up);
      String matchedItem = game.ItemList.get(0);
      assertTrue(dead.contains("Pics/" + matchedItem + "/DEAD0.png"));
      for (String frame : dead)
         assertTrue(frame, frame.startsWith("Pics/" + matchedItem + "/DEAD") && new File(frame).exists());
   }

   @Test
   public void choosingATrackInEachSubmenuLoopsItInPlaceOfTheOneBefore() throws Exception
   {
      JMenu music = game.getJMenuBar().getMenu(0);
      String previous = "Sound/MidiTracks/Hexen/WINNOWR.mid";
      for (int i = 0; i < music.getItemCount(); i++)
      {
         JMenu submenu = (JMenu) music.getItem(i);
         // The last track of each submenu is chosen, and the list must then hold exactly the stop
         // of the previous track followed by the loop of the new one.
         JMenuItem track = submenu.getItem(submenu.getItemCount() - 1);
         String next = "Sound/MidiTracks/" + submenu.getText() + "/" + track.getText();
         sounds.clear();
         SwingUtilities.invokeAndWait(track::doClick);
         assertEquals(Arrays.asList("stop " + previous, "loop " + next), sounds);
         previous = next;
      }
   }

   @Test
   public void aboutOpensTheCreditFrameAndPlaysWorship() throws Exception
   {
      JMenuItem about = game.getJMenuBar().getMenu(1).getItem(0);
      SwingUtilities.invokeAndWait(about::doClick);
      assertTrue(sounds.contains("play Sound/KORAX_SPEAK/WORSHIP.wav"));
      JLabel credit = null;
      // The credit label is taken from the first component of a visible AboutFrame; if none is
      // visible, credit stays null.
      for (Window window : Window.getWindows())
         if (window instanceof MemoryGame.AboutFrame && window.isVisible())
            credit = (JLabel) ((MemoryGame.AboutFrame) window).getContentPane().getComponent(0);
      assertTrue(credit.getText().contains("brought to you by"));
      assertEquals("Pics/Bananasauros/BANANASAUROS.gif", ((ImageIcon) credit.getIcon()).getDescription());
   }

   private Object field(String name) throws Exception
   {
      // getDeclaredField finds the private field, and setAccessible lets it be read.
      Field field = MemoryGame.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(game);
   }

   // The two cards of one pair id, as the game's picture[][] pairs them.
   private List<JButton> pair(int id)
   {
      // Scans all 36 positions; card and picture share the same row and column indexes.
      List<JButton> cards = new ArrayList<>();
      for (int row = 0; row < 6; row++)
         for (int col = 0; col < 6; col++)
            if (picture[row][col] == id)
               cards.add(card[row][col]);
      // Every id must occur on exactly two cards.
      assertEquals(2, cards.size());
      return cards;
   }

   private static String icon(JButton button)
   {
      // The icon's description is what the assertions treat as its image path.
      return ((ImageIcon) button.getIcon()).getDescription();
   }

   private static void click(JButton button) throws Exception
   {
      SwingUtilities.invokeAndWait(button::doClick);
   }

   private void tick() throws Exception
   {
      // Calling the timer's listeners directly, with a null event, advances the animation one step
      // before this returns.
      SwingUtilities.invokeAndWait(() ->
      {
         for (ActionListener listener : timer.getActionListeners())
            listener.actionPerformed(null);
      });
   }

   // Clicks a card whose handler shows a message dialog, and closes that from this thread.
   private static String clickToDialog(JButton button) throws Exception
   {
      // invokeLater, because doClick blocks the event thread inside the modal dialog, and
      // invokeAndWait would then never return to close it.
      SwingUtilities.invokeLater(button::doClick);
      String message = closeDialog();
      // Waits for the rest of the click handler to run after the dialog closes, so later
      // assertions see its effects.
      SwingUtilities.invokeAndWait(() -> { });
      return message;
   }

   private static String closeDialog() throws Exception
   {
      // Polls up to 200 times, 25 ms apart, about 5 seconds in all, before failing.
      for (int wait = 0; wait < 200; wait++)
      {
         Thread.sleep(25);
         Object[] message = new Object[1];
         SwingUtilities.invokeAndWait(() ->
         {
            for (Window window : Window.getWindows())
               if (window instanceof JDialog && window.isVisible())
               {
                  // The option pane is the dialog's first content component, and its message is
                  // the text the tests compare.
                  message[0] = ((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage();
                  window.dispose();
               }
         });
         if (message[0] != null)
            return (String) message[0];
      }
      fail("no message dialog was shown");
      return null;
   }
}
