/*
 * Runs a code-guessing game in one window: juego holds a hidden four-slot combination of values 1
 * to 6, and the player sets four clickable slot images and presses Check!. Each slot's
 * EscuchadorRaton stores that slot's value. check() copies the four values into a Vector, asks
 * juego for two hint counts and a match, and swaps the number images. The Check! listener eb
 * counts the attempts. A win, a tenth miss or Rendirse opens a modal Dialogo whose buttons lead
 * either to exit or to nuevo(), which calls juego.setPass() again and resets the attempt count,
 * the slots and the number images.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Random;
import java.util.Vector;

public class EntornoJuego extends Frame {
	Panel panel,panel1,panel2,panel3,panel4,panel5,panel6,panel7,panel8,panel9,panel10,panel11,panel12,preglas;
	TextArea textoReglas;
	/**
	 * The constructor and nuevo() call setPass() on it before any guess is checked; check() and
	 * lost() only read from it.
	 */
	GeneradorCodigo juego;


	MenuBar BarraMenu;
	Menu menuayuda, menujuego;
	MenuItem acerca, reglas, rendirse, nuevojuego, salir;
	EscuchadorRaton e1,e2,e3,e4;
	/**
	 * eb is the only listener here whose counter is read: it counts Check! presses, which check()
	 * treats as attempts used.
	 */
	EscuchadorBotones esAcerca, esReglas, esNuevo, esRendirse, esSalir, eb, esEnd;
	EscuchadorVentanas manven1, esLost,eswin;
	Dialogo lost,win,reglamentojuego;
	Button end,b;
	Imagenes boton1, boton2, boton3, boton4,chances,bien,correctos,logo1,nchances,ncorrectos,nbien;

	EntornoJuego(){
		juego = new GeneradorCodigo();
		juego.setPass();
		setTitle(".:INCOGNIT:.");
		setBounds(50,100,700,180);
		setBackground(Color.gray);
		setResizable(false); //BLOQUEA BAZA
		setIconImage(Toolkit.getDefaultToolkit().getImage("iconoi.gif"));
		// GridLayout(2,8) fills the top row first and then the bottom one, so each header image
		// added below sits directly above its number image.
		setLayout(new GridLayout(2,8));
		
		//MENU BAR
		BarraMenu = new MenuBar();
		menujuego = new Menu("Juego");
		menuayuda = new Menu("Ayuda");
		nuevojuego =new MenuItem("Nuevo");
			// Each menu item gets its own listener, which reaches this frame by walking MenuItem,
			// Menu, MenuBar, so the items must stay directly inside a menu on this frame's bar.
			esNuevo = new EscuchadorBotones();
		nuevojuego.addActionListener(esNuevo);
		rendirse =new MenuItem("Rendirse");
			esRendirse = new EscuchadorBotones();
		rendirse.addActionListener(esRendirse);
		salir = new MenuItem("Salir");	
			esSalir = new EscuchadorBotones();
		salir.addActionListener(esSalir);
		reglas = new MenuItem("Reglas");
			esReglas = new EscuchadorBotones();
		reglas.addActionListener(esReglas);
		acerca = new MenuItem("Acerca de Incognit");
			esAcerca = new EscuchadorBotones();
		acerca.addActionListener(esAcerca);
		menujuego.add(nuevojuego);
		menujuego.add(rendirse);
		menujuego.addSeparator();
			menujuego.add(salir);
		menuayuda.add(reglas);
		menuayuda.addSeparator();
		menuayuda.add(acerca);
		BarraMenu.add(menujuego);
		BarraMenu.add(menuayuda);
		setMenuBar(BarraMenu);
		
		// Closing the main window ends the program, since EscuchadorVentanas exits for any window
		// that is not a Dialogo.
		manven1 = new EscuchadorVentanas();
		addWindowListener(manven1);
		
		
		
		//botones cambio color
			// PANELES
			panel =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel1 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel2 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel3 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel4 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel5 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel6 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel7 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel8 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel9 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel10 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel11 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			panel12 =new Panel(new FlowLayout(FlowLayout.CENTER,10,0));
			
			//BOTONES
			Random r = new Random();
			
			
			
			// nextInt(7) yields 0 to 6 and the loop redraws on 0, leaving 1 to 6, the same range
			// as the images 1.gif to 6.gif and EscuchadorRaton.setCount; a draw of 4 gives 4.gif
			// and a count of 4.
			int n = r.nextInt(7);
			while (n==0){
				n = r.nextInt(7);
			}
			boton1 = new Imagenes(n+".gif");
			e1= new EscuchadorRaton();
			// check() reads the listener, not the image, so the count must be set to the same n as
			// the picture.
			e1.setCount(n);
			// The slot must be added straight to this frame, because the click handler casts the
			// slot's parent to EntornoJuego.
			boton1.addMouseListener(e1);
	
			n = r.nextInt(7);
			while (n==0){
				n = r.nextInt(7);
			}
			boton2 = new Imagenes(n+".gif");
			e2 = new EscuchadorRaton();
			e2.setCount(n);
			boton2.addMouseListener(e2);

			n = r.nextInt(7);
			while (n==0){
				n = r.nextInt(7);
			}
			boton3 = new Imagenes(n+".gif");
			e3 = new EscuchadorRaton();
			e3.setCount(n);
			boton3.addMouseListener(e3);

			n = r.nextInt(7);
			while (n==0){
				n = r.nextInt(7);
			}
			boton4 = new Imagenes(n+".gif");
			e4 = new EscuchadorRaton();
			e4.setCount(n);
			boton4.addMouseListener(e4);
				
			b = new Button();
			b.setLabel("Check!");
			eb = new EscuchadorBotones();
			b.addActionListener(eb);
			// panel9 is added directly to the frame, which the Check! handler relies on when it
			// casts the button's parent's parent to EntornoJuego.
			panel9.add(b);

			chances = new Imagenes("chances.gif");
			Panel pchances = new Panel(new BorderLayout());
			pchances.add(chances,BorderLayout.CENTER);
			
			correctos = new Imagenes("colorescorrectos.gif");
			
			
			bien = new Imagenes("coloresbien.gif");
			
			
			nchances = new Imagenes("10n.gif");
			ncorrectos = new Imagenes("");
			nbien = new Imagenes("");
			
			
			//ADDS
			add(panel1);add(panel2);add(panel3);add(panel4);add(pchances);add(correctos);add(bien);add(panel5);
			// Bottom row: the four slots, then the attempts, correct and well-placed numbers under
			// their headers, and the Check! button last.
			add(boton1);add(boton2);add(boton3);add(boton4);add(nchances);add(ncorrectos);add(nbien);
			add(panel9);
	}

	
	
	
	

	
	/**
	 * Runs after eb has counted the press, so getCont() includes the current attempt: the first
	 * press gives 1 and shows 10 - 1 = 9 chances left. Presses up to the tenth are scored; any
	 * later press goes straight to lost().
	 */
	public void check(){
		if (eb.getCont()<=10){
			int x = e1.getCount();
			int y = e2.getCount();
			int z = e3.getCount();
			int u = e4.getCount();
			Vector code = new Vector();
			code.addElement(new Integer(x));
			code.addElement(new Integer(y));
			code.addElement(new Integer(z));
			code.addElement(new Integer(u));
			// These counts fill the images the rules text calls CORRECTOS (matching colours in any
			// position) and BIEN UBICADOS (those also in the right position).
			int van = juego.van(code);
			int bien = juego.bienPuestas(code);
			
			// cambiarNumero maps only 0 to 4; any other value leaves the image as it was.
			cambiarNumero(van,ncorrectos);
			cambiarNumero(bien,nbien);
			cambiarChances(10-eb.getCont());

			
			System.out.println("Ganaste: "+juego.isThePass(code));
			System.out.println("Colores correctos: "+juego.van(code));	
			System.out.println("Colores Bien ubicados: "+juego.bienPuestas(code));
			
			// The match is tested before the attempt limit, so a correct guess on the tenth press
			// counts as a win.
			if (juego.isThePass(code))
				win();
			else if (eb.getCont()==10)
				lost();	
		}else{
			lost();
		}
	}

	
	

	/**
	 * Shows slot value x by loading x.gif into the given image; values outside 1 to 6 match no
	 * case and change nothing. EscuchadorRaton calls it with the value it has just stepped to.
	 */
	public void cambiarFigura(Imagenes i,int x){
		switch(x){
		case 1:
			i.setOrigen("1.gif");
			i.repaint();
			break;
		case 2:
			i.setOrigen("2.gif");
			i.repaint();
			break;
		case 3:
			i.setOrigen("3.gif");
			i.repaint();
			break;
		case 4:
			i.setOrigen("4.gif");
			i.repaint();
			break;
		case 5:
			i.setOrigen("5.gif");
			i.repaint();
			break;
		case 6:
			i.setOrigen("6.gif");
			i.repaint();
			break;
		};

	}


	/**
	 * Dispatches on label text, so each string here must match the label given to its item in the
	 * constructor; an unmatched label does nothing.
	 */
	public void barraMenu(MenuItem MI){
		if (MI.getLabel().equals("Nuevo"))
			nuevo();
		else if (MI.getLabel().equals("Rendirse"))	
			lost();
		else if (MI.getLabel().equals("Salir"))
			System.exit(0);
		else if (MI.getLabel().equals("Reglas"))
			reglamento();
		else if (MI.getLabel().equals("Acerca de Incognit"))
			acercade();
	}


	/**
	 * Builds a new modal dialog on each call, and the final setVisible blocks until it is hidden.
	 * The Nuevo Juego handler walks button, panel2, pan, dialog, owner frame, so that nesting must
	 * hold; closing it with the window button exits, since its title is not the rules title.
	 */
	public void win(){
		win = new Dialogo(this,"GANASTE!",true);
		EscuchadorVentanas esWin = new EscuchadorVentanas();
		win.addWindowListener(esWin);
		win.setBounds(300,300,350,230);
		win.setBackground(Color.gray);
		Panel pan = new Panel(new BorderLayout());
		Panel panel1 = new Panel(new FlowLayout());
		Panel panel2 = new Panel();
		Label ganaste = new Label("Felicitaciones!! Descubriste la combinaci\ufffdn correcta!!");
		Button nuevo = new Button("Nuevo Juego");
		EscuchadorBotones eb1 = new EscuchadorBotones();
		nuevo.addActionListener(eb1);
		Button salir = new Button("Salir");
		EscuchadorBotones eb2 = new EscuchadorBotones();
		salir.addActionListener(eb2);

		panel1.add(ganaste);
		panel2.add(nuevo); panel2.add(salir);

		Panel panellogo = new Panel(new GridLayout(1,2));
		Panel plogo1 = new Panel();
		Panel plogo2 = new Panel(new BorderLayout());
		Imagenes log = new Imagenes("logo.gif");
		plogo2.add(log);
		panellogo.add(plogo1);panellogo.add(plogo2);


		pan.add(panel1,BorderLayout.NORTH);
		pan.add(panellogo,BorderLayout.CENTER);
		pan.add(panel2,BorderLayout.SOUTH);

		win.add(pan);
		win.setVisible(true);
		
		
	}


	/**
	 * Like win(), opens a new modal dialog, here showing the hidden combination: elements 0 to 3
	 * of juego.getPass() are cast to Integer, printed to the console and turned into slot images,
	 * so the vector must hold at least four Integer entries.
	 */
	public void lost(){
		lost = new Dialogo(this,"PERDISTE!",true);
		EscuchadorVentanas esLost = new EscuchadorVentanas();
		lost.addWindowListener(esLost);
		lost.setBounds(300,300,400,180);
		lost.setBackground(Color.gray);
		lost.setResizable(false);		


		Panel pan = new Panel(new BorderLayout());
		Panel panel1lost = new Panel(new GridLayout(2,1));
		Panel panel2lost = new Panel();
		Panel panel3lost = new Panel(new GridLayout(1,4));
		panel1lost.add(panel3lost);
		
		Label perdiste = new Label("La combinaci\ufffdn correcta era:");
		
		Imagenes i1 = new Imagenes("1.gif");
		Imagenes i2 = new Imagenes("1.gif");
		Imagenes i3 = new Imagenes("1.gif");
		Imagenes i4 = new Imagenes("1.gif");
		
		Vector v = juego.getPass();
		int x = (Integer) v.elementAt(0);
		System.out.print(x+" ");
		// cambiarBoton returns a new component rather than changing i, so its result has to be
		// assigned back.
		i1 = cambiarBoton(i1,x);
		x = (Integer) v.elementAt(1);
		System.out.print(x+" ");
		i2 = cambiarBoton(i2,x);
		x = (Integer) v.elementAt(2);
		System.out.print(x+" ");
		i3 = cambiarBoton(i3,x);
		x = (Integer) v.elementAt(3);
		System.out.print(x+" ");
		i4 = cambiarBoton(i4,x);
		
		// panel3lost uses GridLayout, which ignores the BorderLayout.CENTER constraint, so the
		// four images fill its 1x4 grid in add order.
		panel3lost.add(i1,BorderLayout.CENTER);
		panel3lost.add(i2,BorderLayout.CENTER);
		panel3lost.add(i3,BorderLayout.CENTER);
		panel3lost.add(i4,BorderLayout.CENTER);
		
		
		
		Button nuevo = new Button("Nuevo Juego");
		EscuchadorBotones eb1 = new EscuchadorBotones();
		nuevo.addActionListener(eb1);
		Button salir = new Button("Salir");
		EscuchadorBotones eb2 = new EscuchadorBotones();
		salir.addActionListener(eb2);

		panel1lost.add(perdiste);
		panel1lost.add(panel3lost);
		// The Nuevo Juego handler expects button, panel2lost, pan, dialog, so these panels must
		// stay nested this way.
		panel2lost.add(nuevo); panel2lost.add(salir);

		
		pan.add(panel1lost,BorderLayout.CENTER);
		pan.add(panel2lost,BorderLayout.SOUTH);
		lost.add(pan);
		lost.setVisible(true);
		// Because the dialog is modal, this repaint runs only after the dialog has been hidden.
		repaint();


	}




	public void exit(){
		System.exit(0);
	}


	
	/**
	 * Returns a fresh image for values 1 to 6; for any other x the image passed in comes back
	 * unchanged.
	 */
	public Imagenes cambiarBoton(Imagenes i,int x){
		switch(x){
		case 1:
			i = new Imagenes ("1.gif");
			i.repaint();
			break;
		case 2:
			i = new Imagenes ("2.gif");
			i.repaint();
			break;
		case 3:
			i = new Imagenes ("3.gif");
			i.repaint();
			break;
		case 4:
			i = new Imagenes ("4.gif");
			i.repaint();
			break;
		case 5:
			i = new Imagenes ("5.gif");
			i.repaint();
			break;
		case 6:
			i = new Imagenes ("6.gif");
			i.repaint();
			break;
		};
		return i;
	}
	
/**
 * Starts a round: a new secret via setPass(), the attempt count back to 0, each slot redrawn from
 * 1 to 6 as in the constructor, and the number images reset to their starting sources. Called from
 * the Nuevo menu item and from the Nuevo Juego dialog button.
 */
public void nuevo(){
	juego.setPass();
	// Zeroing eb's counter is what gives check() ten attempts again.
	eb.resetCont();
	Random r = new Random();
	
	int n = r.nextInt(7);
	while (n==0){
		n = r.nextInt(7);
	}
	boton1.setOrigen(n+".gif");
	e1.setCount(n);
	
	n = r.nextInt(7);
	while (n==0){
		n = r.nextInt(7);
	}
	boton2.setOrigen(n+".gif");
	e2.setCount(n);
	
	n = r.nextInt(7);
	while (n==0){
		n = r.nextInt(7);
	}
	boton3.setOrigen(n+".gif");
	e3.setCount(n);
	
	n = r.nextInt(7);
	while (n==0){
		n = r.nextInt(7);
	}
	boton4.setOrigen(n+".gif");
	e4.setCount(n);
	
	nchances.setOrigen("10n.gif");
	ncorrectos.setOrigen("");
	nbien.setOrigen("");
	
	boton1.repaint();boton2.repaint();boton3.repaint();boton4.repaint();
	nchances.repaint();
	ncorrectos.repaint();nbien.repaint();
}
/**
 * The dialog is modal, so setVisible blocks until it is hidden: the window listener is attached
 * before it is shown.
 */
public void reglamento(){

		// The title must stay exactly as written: EscuchadorVentanas compares it to decide that
		// closing this dialog only hides it instead of exiting.
		reglamentojuego = new Dialogo(this,"Como Jugar Incognit",true);


		reglamentojuego.setBounds(200,200,400,350);
		preglas = new Panel(new BorderLayout());
		preglas.setBackground(Color.lightGray);
		Panel panelx = new Panel();
		reglamentojuego.add(preglas);

		// No horizontal scrollbar, so long lines wrap.
		textoReglas = new TextArea("El objetivo del juego es descubrir la combinacion de 4 colores y su correcta ubicacion." +
										"\n\nPodras elegir el color de cada bot\ufffdn haciendo click sobre el. " +
										"\nHay 6 colores distintos, y los mismos se pueden repetir en una combinacion."+
										"\n\nCada vez que desees checkear si la combinacion elegida es la correcta debes hacer click en el boton CHECK! (Hasta un maximo de 10 intentos). " +
										"\nAl hacer esto obtendras las siguientes pistas:" +
										"\n\nCORRECTOS: Indica la cantidad de colores que coinciden con los de la combinacion, est\ufffdn estos en la posicion adecuada o no." +
										"\n\nBIEN UBICADOS: Cuantos de los anteriores estan ademas en la posicion correcta.",1,1,TextArea.SCROLLBARS_VERTICAL_ONLY);
	

		
		textoReglas.setEditable(false);
		textoReglas.setBackground(Color.lightGray);
		
		preglas.add(textoReglas,BorderLayout.CENTER);
		// The label selects the handler branch, which walks button, panelx, preglas, dialog, so
		// panelx must sit directly in preglas and preglas directly in the dialog.
		Button x = new Button ("Ya se jugar Incognit!");
		EscuchadorBotones eX = new EscuchadorBotones();
		x.addActionListener(eX);
		panelx.add(x);
		preglas.add(panelx,BorderLayout.SOUTH);

		EscuchadorVentanas esVReglas = new EscuchadorVentanas();
		reglamentojuego.addWindowListener(esVReglas);

		reglamentojuego.setVisible(true);

	}


	public void acercade(){
		// A bare Window has no title bar, so the x button is the way to hide it; its handler walks
		// button, pBoton, pacercade, window, which is why its lowercase label differs from the
		// one-level X in Dialogo.
		Window acercade = new Window(this);
		acercade.setAlwaysOnTop(true);
		acercade.setBounds(250,100,300,300);
		acercade.setBackground(Color.gray);
		Panel pacercade = new Panel (new BorderLayout ());
		acercade.add(pacercade);

		Button cAcercade = new Button("x");
		EscuchadorBotones escAcercade = new EscuchadorBotones();
		cAcercade.addActionListener(escAcercade);

		Panel pBoton = new Panel();
		pBoton.add(cAcercade);

		pacercade.add(pBoton,BorderLayout.EAST);

		// GridLayout(4,2) fills row by row, so the eight adds below form four rows of two cells.
		Panel Plabel = new Panel(new GridLayout(4,2));
		pacercade.add(Plabel,BorderLayout.SOUTH);

		Imagenes logo = new Imagenes("incognitlogo.gif");
		logo.setVisible(true);
		pacercade.add(new Panel(), BorderLayout.WEST);
		pacercade.add(logo, BorderLayout.CENTER);
		Label l1 = new Label ("                                                              .:Version 1.5:.");
		Label l2 = new Label ("Realizado por:");
		Label l3 = new Label ("Autor Uno");
		Label l4 = new Label ("Autor Dos");
		Toolkit.getDefaultToolkit().beep();
		l4.setForeground(Color.lightGray);
		l3.setForeground(Color.lightGray);
		l2.setForeground(Color.darkGray);


		l1.setBackground(Color.lightGray);
		Label l5 = new Label (" .:Curso GUI en Java-04:.");
		Label l6 = new Label ("");
		l5.setBackground(Color.lightGray);
		l6.setBackground(Color.lightGray);		

		pacercade.add(l1, BorderLayout.NORTH);
		Plabel.add(l2);
		Plabel.add(new Panel ());
		Plabel.add(new Panel ());
		Plabel.add(l3);
		Plabel.add(new Panel ());
		Plabel.add(l4);
		Plabel.add(l5);
		Plabel.add(l6);
		pacercade.add(pBoton,BorderLayout.EAST);

		acercade.setVisible(true);
	}
	
	
	/**
	 * Maps a hint count of 0 to 4 onto its Nb.gif image, e.g. 2 shows 2b.gif; other values change
	 * nothing.
	 */
	public void cambiarNumero(int n, Imagenes i){
		switch(n){
		case 0:
			i.setOrigen("0b.gif");
			i.repaint();
			break;
		case 1:
			i.setOrigen("1b.gif");
			i.repaint();
			break;
		case 2:
			i.setOrigen("2b.gif");
			i.repaint();
			break;
		case 3:
			i.setOrigen("3b.gif");
			i.repaint();
			break;
		case 4:
			i.setOrigen("4b.gif");
			i.repaint();
			break;
		
		};
	}
	/**
	 * Maps remaining attempts 0 to 10 onto Nn.gif; after the third check, 10 - 3 = 7 shows 7n.gif.
	 * Values outside that range leave the image unchanged.
	 */
	public void cambiarChances(int n){
		switch(n){
		case 0:
			nchances.setOrigen("0n.gif");
			nchances.repaint();
			break;
		case 1:
			nchances.setOrigen("1n.gif");
			nchances.repaint();
			break;
		case 2:
			nchances.setOrigen("2n.gif");
			nchances.repaint();
			break;
		case 3:
			nchances.setOrigen("3n.gif");
			nchances.repaint();
			break;
		case 4:
			nchances.setOrigen("4n.gif");
			nchances.repaint();
			break;
		case 5:
			nchances.setOrigen("5n.gif");
			nchances.repaint();
			break;
		case 6:
			nchances.setOrigen("6n.gif");
			nchances.repaint();
			break;
		case 7:
			nchances.setOrigen("7n.gif");
			nchances.repaint();
			break;
		case 8:
			nchances.setOrigen("8n.gif");
			nchances.repaint();
			break;
		case 9:
			nchances.setOrigen("9n.gif");
			nchances.repaint();
			break;
		case 10:
			nchances.setOrigen("10n.gif");
			nchances.repaint();
			break;
		
		};
	}
	
	
	

}
