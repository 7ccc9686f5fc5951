/*
 * Runs a six-by-six picture-matching game as a Swing applet, with background music chosen from a
 * menu. init shuffles 32 names, keeps the first 18, and loads four face frames per name plus seven
 * face-down flame frames. It then builds 36 buttons in which logical cell i (row*6+col) belongs to
 * pair i mod 18, and places the buttons on screen in shuffled order. ButtonHandler turns clicks
 * into two-card turns by updating the flipped and matched arrays, and a 100 ms Swing Timer redraws
 * every cell through FlameHolderAnimator from those same arrays. The music handlers stop the
 * looping clip and loop the file named by the chosen menu item.
 */
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class MemoryGame extends JApplet
{
   private JMenuBar memoryJMenuBar;
   private JMenu MusicJMenu, HelpJMenu,HexenMusicMenu,HereticMusicMenu,Hexen2MusicMenu,DoomMusicMenu,
           Doom2MusicMenu, BillMusicMenu;
   /**
    * Each array is sized to its file-name list (36, 21, 16, 22, 34 and 8 names), because init
    * creates one item per name by index; a longer list needs a larger array.
    */
   private JMenuItem[] HexenMusicItem = new JMenuItem[36];
   private JMenuItem[] HereticMusicItem = new JMenuItem[21];
   private JMenuItem[] Hexen2MusicItem = new JMenuItem[16];
   private JMenuItem[] DoomMusicItem = new JMenuItem[22];
   private JMenuItem[] Doom2MusicItem = new JMenuItem[34];
   private JMenuItem[] BillMusicItem = new JMenuItem[8];
   private JMenuItem AboutHelpItem;
   private AudioClip Music,Greetings,Flip,Match,Mismatch;
   /**
    * One clip per logical cell, reloaded for all 36 cells on every click; cell i uses name i mod
    * 18 with a random suffix of 0 or 1.
    */
   private AudioClip[][] ItemSound = new AudioClip[6][6];
   /**
    * HexPic[item][frame] holds four animation frames for each of the 18 names in play, indexed
    * like ItemList.
    */
   protected ImageIcon[][] HexPic;
   /**
    * Seven face-down frames, shared by every card that is still hidden.
    */
   protected ImageIcon[] FlameHolderPic;
   private JLabel TitleLabel;
   /**
    * FlameHolderFrame (0 to 6) and HexPicFrame (0 to 3) advance once per tick, so every card
    * animates in step. HexPicCount walks 0 to 17 across the 36 cells of a tick. FlameHolderCount
    * and HexPicFrameCount are 1-based file numbers used only while loading.
    */
   private int FlameHolderFrame,HexPicFrame = 0,FlameHolderCount =1,HexPicCount = 0,HexPicFrameCount = 1;
   private String[] FlipString = {"CARD1.wav","CARD2.wav","CARD3.wav","CARD4.wav","CARD5.wav","CARD6.wav",};
   private static final String[] ItemString = {"FIGHTER","CLERIC","MAGE","ETTIN",
   "AFRIT","VIAL","FLASK","URN","GREENSERPENT","BROWNSERPENT",
   "CENTAUR","WENDIGO","STALKER","CHAOSDEVICE","ICON","PIG","MAULOTAUR","BISHOP",
   "REIVER","WRAITH","WYVERN","HERESIARCH","KORAX","SCROLL","FLETCHETTE","BANISHMENT",
   "KRATER","DISC","BRACER","BOOTS","TORCH","WINGS"};
   private String[] HexMidiString = {"WINNOWR.mid","JACHR.mid","BLECHR.MID","BONESR.mid",
   "BORKR.mid","CHAP_1R.mid","CHAP_2R.mid","CHAP_3R.mid","CHAP_4R.mid","CHARTR.mid","CHESS.mid"
   ,"CHIPPYR.mid","CRUCIBR.mid","CRYPTR.mid","DEEPR.mid",
   "FALCONR.mid","FANTAR.mid","FOOJAR.mid","FORTR.mid","FUBASR.mid",
   "GROVER.mid","HALL.mid","HUB.mid","LEVELR.mid","OCTOR.mid","ORB.mid","PERCR.mid",
   "RITHMR.mid","SECRETR.mid","SIMONR.mid","SIXATER.mid","STALKR.mid",
   "SWAMPR.mid","VOIDR.mid","WPBABYR.mid","WUTZITR.mid"};
   private String[] HereticMidiString = {"MUS_E1M1.mid","MUS_E1M2.mid","MUS_E1M3.mid","MUS_E1M4.mid","MUS_E1M5.mid","MUS_E1M6.mid","MUS_E1M7.mid","MUS_E1M8.mid",
   "MUS_E1M9.mid","MUS_E2M1.mid","MUS_E2M2.mid","MUS_E2M3.mid","MUS_E2M4.mid","MUS_E2M6.mid","MUS_E2M7.mid",
   "MUS_E2M8.mid","MUS_E2M9.mid","MUS_E3M2.mid","MUS_E3M3.mid","MUS_CPTD.mid","MUS_INTR.mid"};
   private String[] Hexen2MidiString = {"Casa1.mid","Casa2.mid","Casa3.mid","Casa4.mid","Casb1.mid","Casb2.mid","Casb3.mid","Egyp1.mid",
   "Egyp2.mid","Egyp3.mid","Meso1.mid","Meso2.mid","Meso3.mid","Roma1.mid","Roma2.mid","Roma3.mid"};
   private String[] DoomMidiString = {"D_E1M1.mid","D_E1M2.mid","D_E1M3.mid","D_E1M4.mid","D_E1M5.mid","D_E1M6.mid","D_E1M7.mid","D_E1M8.mid",
   "D_E1M9.mid","D_E2M1.mid","D_E2M2.mid","D_E2M3.mid","D_E2M4.mid","D_E2M6.mid","D_E2M7.mid",
   "D_E2M8.mid","D_E2M9.mid","D_E3M2.mid","D_E3M3.mid","D_E3M8.mid","D_BUNNY.mid","D_VICTOR.mid"};
   private String[] Doom2MidiString = {"D_ADRIAN.mid","D_AMPIE.mid","D_BETWEE.mid","D_COUNT2.mid","D_COUNTD.mid","D_DDTBL2.mid",
   "D_DDTBL3.mid","D_DDTBLU.mid","D_DEAD.mid","D_DEAD2.mid","D_DM2INT.mid","D_DOOM.mid","D_DOOM2.mid","D_EVIL.mid",
   "D_IN_CIT.mid","D_MESSAG.mid","D_MESSG2.mid","D_OPENIN.mid","D_READ_M.mid",
   "D_ROMER2.mid","D_ROMERO.mid","D_RUNNI2.mid","D_RUNNIN.mid","D_SHAWN.mid","D_SHAWN2.mid","D_SHAWN3.mid","D_STALKS.mid","D_STLKS2.mid","D_STLKS3.mid",
   "D_TENSE.mid","D_THE_DA.mid","D_THEDA2.mid","D_THEDA3.mid","D_ULTIMA.mid"};
   private String[] BillMidiString = {"CHURCHY.mid","PERSUE.mid","RUSH.mid","SINISTER.mid","SLAVERY.mid","TIPTOE.mid","UNDRBEAT.mid","VOICE.mid"};
   private Container cp;
   /**
    * row and col are fields reused as loop indices by init and ButtonHandler, so after a loop they
    * hold 6; picCount, memCount and soundCount cycle 0 to 17 to give cell i the item i mod 18.
    */
   private int row = 0, col = 0, PrevRow,PrevCol,picCount = 0, memCount = 0,soundCount = 0;
   /**
    * Pair id of each logical cell; two cells match when their ids are equal.
    */
   private int[][] picture = new int[6][6];
   /**
    * counter counts accepted flips, with an odd value meaning the first card of a turn; numFlipped
    * counts the cards face up, and the game is won when it reaches TotalCards.
    */
   private int match1,match2,TotalCards = 36,numFlipped=0;
   private boolean[][] matched = new boolean[6][6];
   private boolean[][] flipped = new boolean[6][6];
   /**
    * Buttons in logical order, which differs from their screen order once CardList is shuffled.
    */
   private JButton[][] card = new JButton[6][6];
   /**
    * Current face image of each cell; the timer replaces it on every tick once the cell is
    * flipped.
    */
   private ImageIcon[][] memory = new ImageIcon[6][6];
   private int counter = 0;
   private Timer FlameHolderTimer;
   private static final Random rand = new Random();
   //rigging up a card list
   List<String> ItemList = new ArrayList<>();
   List<JButton> CardList = new ArrayList<>();
   /**
    * Indexed by item 0 to 17: DeathFrames holds the number of the last death frame for that name,
    * and DeathFrameCount the frame its matched pair shows now.
    */
   private int[] DeathFrames = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
   private int[] DeathFrameCount = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
   //set up GUI
   @Override
   public void init()
   {
      //filling list 
      for(String s : ItemString)
      {
         ItemList.add(s);
      }
      //Randomizing List
      Collections.shuffle(ItemList);
      // Only the first 18 shuffled names take part, one per pair.
      for(int i=0;i<18;i++)
      {
         DeathFrameCount[i]=0;
         // Picks the number of the last DEAD image for each name; a name that no branch lists,
         // such as BRACER, keeps 0 and shows only DEAD0.
         if(ItemList.get(i)=="FLASK"|| ItemList.get(i)=="VIAL" || ItemList.get(i)=="URN" || ItemList.get(i)=="ICON"
         || ItemList.get(i)=="WRAITH"|| ItemList.get(i)=="TORCH" || ItemList.get(i)=="SCROLL" 
         || ItemList.get(i)=="CHAINMAIL" || ItemList.get(i)=="HELMET" || ItemList.get(i)=="AMULET"
         || ItemList.get(i)=="SHIELD"|| ItemList.get(i)=="DISC" || ItemList.get(i)=="BOOTS"
         || ItemList.get(i)=="KRATER"|| ItemList.get(i)=="WINGS")
            DeathFrames[i]=5;
         else if(ItemList.get(i)=="WYVERN"|| ItemList.get(i)=="FLETCHETTE")
            DeathFrames[i]=6;
         else if(ItemList.get(i)=="AFRIT"|| ItemList.get(i)=="BROWNSERPENT" ||
         ItemList.get(i)=="GREENSERPENT"|| ItemList.get(i)=="PIG")
            DeathFrames[i]=7;
         else if(ItemList.get(i)=="CHAOSDEVICE"|| ItemList.get(i)=="WENDIGO" ||
         ItemList.get(i)=="KORAX"|| ItemList.get(i)=="BANISHMENT")
            DeathFrames[i]=8;
         else if(ItemList.get(i)=="MAGE"|| ItemList.get(i)=="FIGHTER" || ItemList.get(i)=="CLERIC"||
          ItemList.get(i)=="BISHOP"|| ItemList.get(i)=="CENTAUR"|| ItemList.get(i)=="ETTIN"|| 
          ItemList.get(i)=="REIVER")
            DeathFrames[i]=9;
         else if(ItemList.get(i)=="STALKER")
            DeathFrames[i]=11;
         
         else if(ItemList.get(i)=="MAULOTAUR")
            DeathFrames[i]=15;
         else if(ItemList.get(i)=="HERESIARCH")
            DeathFrames[i]=18;
      }
      
      //set up a menubar
      memoryJMenuBar = new JMenuBar();
      setJMenuBar(memoryJMenuBar);
      MusicJMenu = new JMenu("Music");
      MusicJMenu.setMnemonic('D');
      memoryJMenuBar.add(MusicJMenu);
      
      HexenMusicMenu = new JMenu("Hexen");
      HexenMusicMenu.setMnemonic('O');
      MusicJMenu.add(HexenMusicMenu);
      
      // The item text doubles as the file name that the handler loads, so renaming an item changes
      // the path it plays.
      for(int i = 0;i<HexMidiString.length;i++)
      {
         HexenMusicItem[i] = new JMenuItem(HexMidiString[i]);
         HexenMusicItem[i].setMnemonic('O');
         HexenMusicMenu.add(HexenMusicItem[i]);
         HexenMusicItem[i].addActionListener(new HexenMusicHandler());
      }
      
      HereticMusicMenu = new JMenu("Heretic");
      HereticMusicMenu.setMnemonic('O');
      MusicJMenu.add(HereticMusicMenu);
      
      for(int i = 0;i<HereticMidiString.length;i++)
      {
         HereticMusicItem[i] = new JMenuItem(HereticMidiString[i]);
         HereticMusicItem[i].setMnemonic('O');
         HereticMusicMenu.add(HereticMusicItem[i]);
         HereticMusicItem[i].addActionListener(new HereticMusicHandler());
      }
      
      Hexen2MusicMenu = new JMenu("Hexen2");
      Hexen2MusicMenu.setMnemonic('O');
      MusicJMenu.add(Hexen2MusicMenu);
      
      for(int i = 0;i<Hexen2MidiString.length;i++)
      {
        Hexen2MusicItem[i] = new JMenuItem(Hexen2MidiString[i]);
        Hexen2MusicItem[i].setMnemonic('O');
        Hexen2MusicMenu.add(Hexen2MusicItem[i]);
        Hexen2MusicItem[i].addActionListener(new Hexen2MusicHandler());
      }
      
      DoomMusicMenu = new JMenu("Doom");
      DoomMusicMenu.setMnemonic('O');
      MusicJMenu.add(DoomMusicMenu);
      
      for(int i = 0;i<DoomMidiString.length;i++)
      {
         DoomMusicItem[i] = new JMenuItem(DoomMidiString[i]);
         DoomMusicItem[i].setMnemonic('O');
         DoomMusicMenu.add(DoomMusicItem[i]);
         DoomMusicItem[i].addActionListener(new DoomMusicHandler());
      }
      
      Doom2MusicMenu = new JMenu("Doom2");
      Doom2MusicMenu.setMnemonic('O');
      MusicJMenu.add(Doom2MusicMenu);
      
      for(int i = 0;i<Doom2MidiString.length;i++)
      {
        Doom2MusicItem[i] = new JMenuItem(Doom2MidiString[i]);
        Doom2MusicItem[i].setMnemonic('O');
        Doom2MusicMenu.add(Doom2MusicItem[i]);
        Doom2MusicItem[i].addActionListener(new Doom2MusicHandler());
      }
      
      BillMusicMenu = new JMenu("Bill");
      BillMusicMenu.setMnemonic('O');
      MusicJMenu.add(BillMusicMenu);
      
      for(int i = 0;i<BillMidiString.length;i++)
      {
         BillMusicItem[i] = new JMenuItem(BillMidiString[i]);
         BillMusicItem[i].setMnemonic('O');
         BillMusicMenu.add(BillMusicItem[i]);
         BillMusicItem[i].addActionListener(new BillMusicHandler());
      }
      
      HelpJMenu = new JMenu("Help");
      HelpJMenu.setMnemonic('D');
      memoryJMenuBar.add(HelpJMenu);
      AboutHelpItem = new JMenuItem("About...");
      AboutHelpItem.setMnemonic('O');
      HelpJMenu.add(AboutHelpItem);
      AboutHelpItem.addActionListener(new AboutHelpHandler());
      //Set up main invovles GUI elements
      cp = getContentPane();
      // Six by six with one-pixel gaps, filled in the order the buttons are added below.
      cp.setLayout(new GridLayout(6,6,1,1));
      ButtonHandler handler = new ButtonHandler();
      
      HexPic = new ImageIcon[18][4];
      FlameHolderPic = new ImageIcon[7];
      
      for(int i = 0; i < 18;i++)
      {
         for(int j = 0; j < 4; j++)
         {
            // HexPicFrameCount runs 1 to 4 and wraps, so HexPic[i][j] is NAME(j+1).png; for
            // example, j = 2 for PIG gives Pics/PIG/PIG3.png.
            HexPic[i][j] = new ImageIcon("Pics/"+ItemList.get(i)+"/"+ItemList.get(i)+HexPicFrameCount+".png");
            HexPicFrameCount++;
            if(HexPicFrameCount==5)
               HexPicFrameCount= 1;
         }
      }
      
      for(int i=0;i<FlameHolderPic.length;i++)
      {
         // Loads FLAMEHOLDER1.png through FLAMEHOLDER7.png into indices 0 to 6.
         FlameHolderPic[i]=new ImageIcon("Pics/FLAMEHOLDER/FLAMEHOLDER"+(FlameHolderCount)+".png");
         FlameHolderCount++;

      }
      
      for(row = 0;row < 6; row++)
      {
         for(col = 0;col < 6; col++)
         {
            // Because these counters wrap at 18, cell 0 (row 0, col 0) and cell 18 (row 3, col 0)
            // both get pair 0 and HexPic[0][0], and cell 23 (row 3, col 5) pairs with cell 5.
            picture[row][col] = picCount;
            picCount++;
            if(picCount==18)
               picCount = 0;
            memory[row][col] = HexPic[memCount][0];
            memCount++;
            if(memCount==18)
               memCount = 0;
            
            // Every button starts face down on the first flame frame and shares one handler, which
            // tells the buttons apart by identity.
            card[row][col] = new JButton("");
            card[row][col].setIcon(FlameHolderPic[0]);
            card[row][col].setBackground(Color.GRAY);
            card[row][col].addActionListener(handler);
         }
      }
      
      for(row = 0;row < 6; row++)
      {
         for(col = 0;col < 6; col++)
         {
            CardList.add(card[row][col]);
         }
      }
      
      // Only the screen order is shuffled; card and the pair ids keep their logical order, which
      // is what scatters the pairs across the grid.
      Collections.shuffle(CardList);
      //filling gui
      for(row = 0;row < 6; row++)
      {
         for(col = 0;col < 6; col++)
         {
            // Adds CardList entry row*6+col, so the grid shows the shuffled order.
            cp.add(CardList.get((row*6)+col));
         }
      }
      
      
      
      Greetings = getAudioClip(getCodeBase(),"Sound/KORAX_SPEAK/GREETINGS.wav");
      Greetings.play();
      // Loops the first track of the first submenu; start, stop and the music handlers all rely on
      // Music being set here.
      Music = getAudioClip(getCodeBase(),"Sound/MidiTracks/Hexen/"+HexMidiString[0]);
      Music.loop();
      // From here on the timer repaints every hidden card black, replacing the gray set above.
      animateFlameHolder();
   }
   
   // The music and the flame animation stop while the applet is stopped and go on when it is
   // started again.
   @Override
   public void start()
   {
      Music.loop();
      // start also runs right after init; the timer is already running then, so this call changes
      // nothing.
      animateFlameHolder();
   }
   
   @Override
   public void stop()
   {
      // Stops whichever clip is current, which a music handler may have replaced since init.
      Music.stop();
      FlameHolderTimer.stop();
   }
   
   /**
    * Handles a click on any card by scanning all 36 logical cells for the button that fired.
    */
   private class ButtonHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         Object source = event.getSource();
         for(row = 0;row < 6; row++)
         {
            for(col = 0;col < 6; col++)
            {
               // These clips are reloaded for each cell on every click, so the clip played is the
               // one picked during the iteration of the clicked cell.
               Flip = getAudioClip(getCodeBase(),"Sound/Flip/"+FlipString[rand.nextInt(FlipString.length)]);
               Match = getAudioClip(getCodeBase(),"Sound/Match/MATCH"+rand.nextInt(6)+".wav");
               Mismatch = getAudioClip(getCodeBase(),"Sound/Scream/SCREAM"+rand.nextInt(9)+".wav");
               // soundCount advances 36 times per click, and 36 is a multiple of 18, so it is back
               // at 0 for the next click and cell i always gets name i mod 18.
               ItemSound[row][col]= getAudioClip(getCodeBase(),"Sound/"+ItemList.get(soundCount)+"/"+ItemList.get(soundCount)+rand.nextInt(2)+".wav");
               soundCount++;
               if(soundCount==18)
                  soundCount=0;
               if(source==card[row][col])
               {
                  // A face-up card, whether matched or the pending first pick, only replays its
                  // sound.
                  if(flipped[row][col])
                  {
                     ItemSound[row][col].play();
                  }
                  else if(!matched[row][col])
                  {
                     //matching and scoring mechanics
                     counter++;
                     // The face-up count rises now; a mismatch below takes both cards back.
                     numFlipped++;
                     flipped[row][col] = true;
                     Flip.play();
                     // Odd counter: the first card of a turn, remembered in match1, PrevRow and
                     // PrevCol.
                     if((counter%2) != 0)
                     {
                        card[row][col].setBackground(Color.BLACK);
                        card[row][col].setIcon(memory[row][col]);
                        match1 = picture[row][col];
                        PrevRow = row;
                        PrevCol = col;
                        ItemSound[row][col].play();
                     }
                     else if((counter%2) == 0)
                     {
                        card[row][col].setBackground(Color.BLACK);
                        card[row][col].setIcon(memory[row][col]);
                        match2 = picture[row][col];
					
                        // Pair ids are equal only for cells i and i+18.
                        if(match1 == match2)
                        {
                           // Same cell as the first pick: this flip is taken back and counter is
                           // set to 1, so the next pick again counts as the second card.
                           if(row == PrevRow && col == PrevCol)
                           {
                              numFlipped--;
                              counter = 1;
                           }
                           else
                           {
                              matched[row][col] = true;
                              matched[PrevRow][PrevCol] = true;
                              Match.play();
                              JOptionPane.showMessageDialog(null,"YES!");
                              // Worked example: after 17 pairs numFlipped is 34, and the last pair
                              // brings it to 36.
                              if(numFlipped == TotalCards)
                                 JOptionPane.showMessageDialog(null,"YOU WON!");
                           }
                        }
                        else if(match1 != match2)
                        {
                           // Both cards of the failed turn go back face down, so the face-up count
                           // drops by two.
                           numFlipped--;
                           numFlipped--;
                           Mismatch.play();
                           // The dialog is modal, so both faces stay visible until it is closed.
                           JOptionPane.showMessageDialog(null, "NO!");
                           flipped[row][col] = false;
                           // The gray lasts only until the next timer tick, which paints every
                           // hidden card black with the current flame frame.
                           card[row][col].setIcon(null);
                           card[row][col].setBackground(Color.GRAY);
                           card[row][col].setIcon(FlameHolderPic[0]);
                           flipped[PrevRow][PrevCol] = false;
                           card[PrevRow][PrevCol].setIcon(null);
                           card[PrevRow][PrevCol].setBackground(Color.GRAY);
                           card[PrevRow][PrevCol].setIcon(FlameHolderPic[0]);
                        }
                     }
                  }
               }
            }
         }
      } // end method actionperformed
   }
   
   /**
    * Creates the 100 ms redraw timer on the first call and restarts it later if stop halted it;
    * calling it while the timer runs does nothing.
    */
   public void animateFlameHolder()
   {
      if(FlameHolderTimer == null)
      {
         FlameHolderFrame = 0;
         FlameHolderTimer = new Timer( 100, new TimerHandler());
         FlameHolderTimer.start();
      }
      else // FlameHolderTimer already exists
      {
         if(!FlameHolderTimer.isRunning())
            FlameHolderTimer.restart();
      } // end else
   }
   
   /**
    * Loads and loops the track whose menu item was chosen; the six music handlers differ only in
    * their item array and folder.
    */
   private class HexenMusicHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         Object source = event.getSource();
         // The old clip stops before the search; if no item matches the source, the same clip is
         // looped again.
         Music.stop();
         for(int i=0;i<HexMidiString.length;i++)
         {
            if(HexenMusicItem[i] == source)
               Music = getAudioClip(getCodeBase(),"Sound/MidiTracks/Hexen/"+HexenMusicItem[i].getText());
         }
         Music.loop();
      }
   }
   
   private class HereticMusicHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         Object source = event.getSource();
         Music.stop();
         for(int i=0;i<HereticMidiString.length;i++)
         {
            if(HereticMusicItem[i] == source)
               Music = getAudioClip(getCodeBase(),"Sound/MidiTracks/Heretic/"+HereticMusicItem[i].getText());
         }
         Music.loop();
      }
   }
   
    private class Hexen2MusicHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         Object source = event.getSource();
         Music.stop();
         for(int i=0;i<Hexen2MidiString.length;i++)
         {
            if(Hexen2MusicItem[i] == source)
               Music = getAudioClip(getCodeBase(),"Sound/MidiTracks/Hexen2/"+Hexen2MusicItem[i].getText());
         }
         Music.loop();
      }
   }
   
    private class DoomMusicHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         Object source = event.getSource();
         Music.stop();
         for(int i=0;i<DoomMidiString.length;i++)
         {
            if(DoomMusicItem[i] == source)
               Music = getAudioClip(getCodeBase(),"Sound/MidiTracks/Doom/"+DoomMusicItem[i].getText());
         }
         Music.loop();
      }
   }
   
    private class Doom2MusicHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         Object source = event.getSource();
         Music.stop();
         for(int i=0;i<Doom2MidiString.length;i++)
         {
            if(Doom2MusicItem[i] == source)
               Music = getAudioClip(getCodeBase(),"Sound/MidiTracks/Doom2/"+Doom2MusicItem[i].getText());
         }
         Music.loop();
      }
   }
   
   private class BillMusicHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         Object source = event.getSource();
         Music.stop();
         for(int i=0;i<BillMidiString.length;i++)
         {
            if(BillMusicItem[i] == source)
               Music = getAudioClip(getCodeBase(),"Sound/MidiTracks/Bill/"+BillMusicItem[i].getText());
         }
         Music.loop();
      }
   }
   
   /**
    * Opens a new about window on each choice; closing a window disposes only that window.
    */
   private class AboutHelpHandler implements ActionListener
   {
      public void actionPerformed(ActionEvent event)
      {
         AboutFrame HelpFrame = new AboutFrame();
         HelpFrame.setSize(550,120);
         HelpFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
         HelpFrame.setVisible(true);  
      }
   } // end class 
   
   /**
    * As an inner class, it uses the applet's getAudioClip and getCodeBase to load its sound.
    */
   public class AboutFrame extends JFrame
   {
      private JLabel AboutLabel;
      protected ImageIcon BananasaurosPic;
      private AudioClip Worship,BananaSauros;
      //constructor
      public AboutFrame()
      {
         BananasaurosPic = new ImageIcon("Pics/Bananasauros/BANANASAUROS.gif");
         Worship = getAudioClip(getCodeBase(),"Sound/KORAX_SPEAK/WORSHIP.wav");
         Worship.play();
         
         
         AboutLabel = new JLabel();
         // The HTML lets the label break its text over two lines, and the two calls below center
         // that text above the image.
         AboutLabel.setText("<html>Hexen Memory was inspired by Raven and ID software" +"<br>"+" and brought to you by Alex Sample!</html>");
         AboutLabel.setHorizontalTextPosition(SwingConstants.CENTER );
         AboutLabel.setVerticalTextPosition(SwingConstants.TOP);
         AboutLabel.setIcon(this.BananasaurosPic);
         AboutLabel.setToolTipText("Bananasauros Seal of Approval!");
         add(AboutLabel) ;
         
      }   
      
   } // end class AboutFrame
   
   /**
    * Redraws one logical cell for the current tick. A face-down cell shows flame frame
    * FlameHolderFrame, a face-up unmatched cell shows HexPic[item][frame], and a matched cell
    * shows the item's death frame. The row and col parameters hide the fields of the same names.
    */
   public void FlameHolderAnimator(int row, int col, int item,int frame)
   {
      // memory is left alone here, so a card revealed between ticks shows the last face it stored,
      // and the next tick moves it to the current frame.
      if(!flipped[row][col])
      {
         card[row][col].setBackground(Color.BLACK);
         card[row][col].setIcon(FlameHolderPic[FlameHolderFrame]);
      }
      else if(flipped[row][col]&&!matched[row][col])
      {
         card[row][col].setBackground(Color.BLACK);
         memory[row][col] = HexPic[item][frame];
         card[row][col].setIcon(memory[row][col]); 
      }
      else if(flipped[row][col]&&matched[row][col])
      {
         card[row][col].setBackground(Color.BLACK);
         // Death frames sit in the item's own folder as DEAD0.png, DEAD1.png and so on, up to DEAD
         // plus DeathFrames[item].
         memory[row][col] = new ImageIcon("Pics/"+ItemList.get(item)+"/"+"DEAD"+(DeathFrameCount[item])+".png"); 
         card[row][col].setIcon(memory[row][col]);

         // Both cells of a matched pair share DeathFrameCount[item], so only the second of them
         // (cell k+18, rows 3 to 5) moves it on, once per tick. It stops at DeathFrames[item], and
         // that last frame is then shown for as long as the applet runs.
         if(row >= 3 && DeathFrameCount[item]<DeathFrames[item])
         {
            DeathFrameCount[item]++;
         }
         

      }

      
   }
   /**
    * Fires every 100 ms, repaints all 36 cells, then advances the shared frame counters.
    */
   private class TimerHandler implements ActionListener 
   {
      public void actionPerformed( ActionEvent actionEvent )
      {
         for(int k = 0;k<6;k++)
         {
            for(int l=0;l<6;l++)
            {
               // HexPicCount goes 0 to 17 twice per tick, so cell (k, l) gets item (k*6+l) mod 18,
               // the same pair id as picture. Rows 0 to 2 are drawn before rows 3 to 5, so both
               // cells of a matched pair show the same death frame before the second cell advances
               // it.
               FlameHolderAnimator(k,l,HexPicCount,HexPicFrame);
               HexPicCount++;
               if(HexPicCount == 18)
                  HexPicCount = 0;
            }
         }
         FlameHolderFrame++;
         HexPicFrame++;
         // Wraps after the last of the seven flame frames.
         if(FlameHolderFrame == FlameHolderPic.length)
            FlameHolderFrame = 0;
         // Four face frames, so HexPicFrame cycles 0, 1, 2, 3.
         if(HexPicFrame == 4)
            HexPicFrame = 0;
      }
      
   }
   
   
}// end class MemoryGame
