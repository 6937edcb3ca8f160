/*
 * Runs the Incognit game end to end inside AWT. Each test starts it through Incognit.main, keeps
 * the showing EntornoJuego window, and posts ActionEvents, MouseEvents and WindowEvents to the
 * system event queue as a player would. After every post, two empty invokeAndWait calls let the
 * handlers run before assertions read peg counters, label images and open dialogs. Tests overwrite
 * the secret code through getPass so outcomes can be predicted. A SecurityManager installed once
 * for the class turns System.exit into a status recorded in salida, and every window is disposed
 * after each test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the game as Incognit.main starts it, posting the events that AWT sends. System.exit is
 * refused and recorded by a SecurityManager.
 */
public class IncognitTest {

	/**
	 * Status passed to the last refused System.exit, or null if none since it was cleared;
	 * volatile because checkExit runs on the AWT thread while the test thread reads it.
	 */
	static volatile Integer salida;
	EntornoJuego juego;

	@BeforeAll
	static void atraparSalida() {
		// Grants every permission except exit, which is recorded and then refused by throwing, so
		// the exiting handler stops at that call.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}
			public void checkExit(int estado) { salida = estado; throw new SecurityException("exit"); }
		});
	}

	@AfterAll
	static void soltarSalida() {
		System.setSecurityManager(null);
	}

	@BeforeEach
	void empezar() throws Exception {
		salida = null;
		// main runs on the event dispatch thread so its windows are built there; the loop then
		// keeps the last showing EntornoJuego window found.
		EventQueue.invokeAndWait(() -> Incognit.main(new String[0]));
		for (Window w : Window.getWindows())
			if (w instanceof EntornoJuego && w.isShowing()) juego = (EntornoJuego) w;
	}

	@AfterEach
	void cerrar() throws Exception {
		for (Window w : Window.getWindows()) w.dispose();
		esperar();
	}

	static void esperar() throws Exception {
		// Two round trips: the first waits for events already queued, the second for events those
		// handlers posted in turn.
		EventQueue.invokeAndWait(() -> {});
		EventQueue.invokeAndWait(() -> {});
	}

	static void enviar(AWTEvent e) throws Exception {
		// Posting, rather than calling listeners directly, sends the event through the same
		// dispatch as real input.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
		esperar();
	}

	static void pulsar(Object boton, String etiqueta) throws Exception {
		enviar(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, etiqueta));
	}

	void menu(String etiqueta) throws Exception {
		// Searches both menus for items with this label and fires each one; a label found in
		// neither menu does nothing.
		for (int m = 0; m < 2; m++) {
			Menu menu = juego.getMenuBar().getMenu(m);
			for (int i = 0; i < menu.getItemCount(); i++)
				if (menu.getItem(i).getLabel().equals(etiqueta)) pulsar(menu.getItem(i), etiqueta);
		}
	}

	void check() throws Exception {
		pulsar(juego.b, "Check!");
	}

	void clic(Imagenes peg) throws Exception {
		// A single click (click count 1) at (5,5) inside the peg.
		enviar(new MouseEvent(peg, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
	}

	Imagenes[] pegs() {
		return new Imagenes[] {juego.boton1, juego.boton2, juego.boton3, juego.boton4};
	}

	EscuchadorRaton[] cuentas() {
		return new EscuchadorRaton[] {juego.e1, juego.e2, juego.e3, juego.e4};
	}

	/** Sets the pegs by clicking them, as a player does. */
	void elegir(int... colores) throws Exception {
		// Clicks each peg until its counter equals the wanted colour, at most six times; a click
		// steps the colour cyclically through 1..6, so six clicks reach any value, e.g. from 5 to
		// 2 takes 5→6→1→2, three clicks.
		for (int i = 0; i < 4; i++)
			for (int c = 0; c < 6 && cuentas()[i].getCount() != colores[i]; c++) clic(pegs()[i]);
	}

	void fijarCodigo(Integer... colores) {
		// Rewrites the Vector the game checks against in place, keeping the same object, so the
		// secret code is known.
		Vector pass = juego.juego.getPass();
		pass.clear();
		for (Integer c : colores) pass.add(c);
	}

	static void muestra(String archivo, Imagenes i) {
		// Toolkit.getImage returns a cached image per file name, so being the same object means
		// the component was given that file.
		assertSame(Toolkit.getDefaultToolkit().getImage(archivo), i.imagen, archivo);
	}

	static Window abierta(String titulo) throws Exception {
		// Polls up to 100 times, 50 ms apart (about five seconds), to give the dialog time to
		// show; returns null if it never does.
		for (int t = 0; t < 100; t++) {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof Dialog && ((Dialog) w).getTitle().equals(titulo)) return w;
			Thread.sleep(50);
		}
		return null;
	}

	/** The components of a type inside c, in the order they were added. */
	static <T> List<T> dentro(Container c, Class<T> tipo, List<T> lista) {
		// Depth first: a matching component is collected without looking inside it, and other
		// containers are searched recursively.
		for (Component h : c.getComponents()) {
			if (tipo.isInstance(h)) lista.add(tipo.cast(h));
			else if (h instanceof Container) dentro((Container) h, tipo, lista);
		}
		return lista;
	}

	/** Presses the button with this label inside the window. */
	static void pulsarEn(Window w, String etiqueta) throws Exception {
		// Every button carrying this label is pressed, not only the first.
		for (Button b : dentro(w, Button.class, new ArrayList<>()))
			if (b.getLabel().equals(etiqueta)) pulsar(b, etiqueta);
	}

	static List<String> etiquetas(Menu m) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < m.getItemCount(); i++) l.add(m.getItem(i).getLabel());
		return l;
	}

	void perdisteConCodigo() throws Exception {
		Window lost = abierta("PERDISTE!");
		assertNotNull(lost);
		// The lost dialog must show four images in code order, e.g. code 3,4,5,6 gives 3.gif,
		// 4.gif, 5.gif, 6.gif.
		List<Imagenes> codigo = dentro(lost, Imagenes.class, new ArrayList<>());
		assertEquals(4, codigo.size());
		for (int i = 0; i < 4; i++) muestra(juego.juego.getPass().get(i) + ".gif", codigo.get(i));
	}

	/** Each peg shows a colour 1..6 equal to its click counter. */
	void pegsEnPaso() {
		for (int i = 0; i < 4; i++) {
			int color = cuentas()[i].getCount();
			assertTrue(color >= 1 && color <= 6);
			muestra(color + ".gif", pegs()[i]);
		}
	}

	void rondaNueva() {
		// A fresh round has no checks counted and ten chances shown.
		assertEquals(0, juego.eb.getCont());
		muestra("10n.gif", juego.nchances);
		muestra("", juego.ncorrectos);
		muestra("", juego.nbien);
	}

	@Test
	void empiezaConCuatroColoresYDiezChances() {
		assertEquals(".:INCOGNIT:.", juego.getTitle());
		assertEquals(List.of("Nuevo", "Rendirse", "-", "Salir"), etiquetas(juego.getMenuBar().getMenu(0)));
		assertEquals(List.of("Reglas", "-", "Acerca de Incognit"), etiquetas(juego.getMenuBar().getMenu(1)));
		pegsEnPaso();
		muestra("10n.gif", juego.nchances);
		assertEquals("Check!", juego.b.getLabel());
	}

	@Test
	void unClicPasaAlColorSiguienteYEl6VuelveAl1() throws Exception {
		for (int i = 0; i < 6; i++) {
			// The colour after count c is c%6+1, so 6 wraps to 1 and six clicks bring the peg back
			// to where it started.
			int siguiente = juego.e1.getCount() % 6 + 1;
			clic(juego.boton1);
			assertEquals(siguiente, juego.e1.getCount());
			muestra(siguiente + ".gif", juego.boton1);
		}
	}

	@Test
	void checkMuestraCorrectosBienUbicadosYChances() throws Exception {
		// With code 1,1,2,3 and guess 2,1,1,4, three colours match counting repeats (two 1s and
		// one 2), one sits in place (second peg), and chances drop from 10 to 9.
		fijarCodigo(1, 1, 2, 3);
		elegir(2, 1, 1, 4);
		check();
		muestra("3b.gif", juego.ncorrectos);
		muestra("1b.gif", juego.nbien);
		muestra("9n.gif", juego.nchances);
		// Guess 1,2,2,4 shares one 1 and one 2, both in place (first and third pegs), so 2 and 2,
		// with 8 chances left.
		elegir(1, 2, 2, 4);
		check();
		muestra("2b.gif", juego.ncorrectos);
		muestra("2b.gif", juego.nbien);
		muestra("8n.gif", juego.nchances);
	}

	@Test
	void aciertoEnElDecimoCheckGanaYNuevoJuegoEmpiezaOtraRonda() throws Exception {
		fijarCodigo(1, 1, 1, 1);
		elegir(2, 2, 2, 2);
		// Nine misses leave one chance, and the tenth check wins.
		for (int i = 0; i < 9; i++) check();
		muestra("1n.gif", juego.nchances);
		elegir(1, 1, 1, 1);
		check();
		Window win = abierta("GANASTE!");
		assertNotNull(win);
		pulsarEn(win, "Nuevo Juego");
		assertFalse(win.isShowing());
		rondaNueva();
	}

	@Test
	void fallarElDecimoCheckPierdeYMuestraElCodigo() throws Exception {
		fijarCodigo(3, 4, 5, 6);
		elegir(1, 1, 1, 1);
		// Ten misses use every chance; after hiding the dialog, another check shows it again with
		// the same code.
		for (int i = 0; i < 10; i++) check();
		perdisteConCodigo();
		abierta("PERDISTE!").setVisible(false);
		check();
		perdisteConCodigo();
		Window lost = abierta("PERDISTE!");
		pulsarEn(lost, "Nuevo Juego");
		assertFalse(lost.isShowing());
		rondaNueva();
	}

	@Test
	void nuevoCambiaElCodigoYReiniciaLaRonda() throws Exception {
		Vector viejo = juego.juego.getPass();
		check();
		menu("Nuevo");
		// Nuevo installs a new code Vector, which assertNotSame detects even if the colours happen
		// to repeat.
		assertNotSame(viejo, juego.juego.getPass());
		rondaNueva();
		pegsEnPaso();
	}

	@Test
	void rendirseMuestraElCodigoSinTocarLosChecks() throws Exception {
		fijarCodigo(1, 2, 3, 4);
		elegir(6, 6, 6, 6);
		check();
		menu("Rendirse");
		perdisteConCodigo();
		// Giving up leaves the check count at the single check made.
		assertEquals(1, juego.eb.getCont());
	}

	@Test
	void reglasAbreElDialogoModalYSuBotonLoCierra() throws Exception {
		menu("Reglas");
		Dialog reglas = (Dialog) abierta("Como Jugar Incognit");
		assertTrue(reglas.isModal());
		pulsarEn(reglas, "Ya se jugar Incognit!");
		assertFalse(reglas.isShowing());
	}

	@Test
	void cerrarLasReglasConLaVentanaLasOcultaYSigueElJuego() throws Exception {
		menu("Reglas");
		Window reglas = abierta("Como Jugar Incognit");
		// Closing the rules window hides it without calling System.exit, and the game stays open.
		enviar(new WindowEvent(reglas, WindowEvent.WINDOW_CLOSING));
		assertFalse(reglas.isShowing());
		assertNull(salida);
		assertTrue(juego.isShowing());
	}

	@Test
	void dialogoCierraSuMensajeConXYMuestraLosBotonesDeUnaOpcion() throws Exception {
		Dialogo mensaje = new Dialogo(juego, "Mensaje", true);
		// mostrarMensaje runs on its own thread in case it blocks while the modal dialog shows;
		// pressing X must let it return within five seconds.
		Thread t = new Thread(() -> mensaje.mostrarMensaje("Hola"));
		t.start();
		pulsarEn(abierta("Mensaje"), "X");
		t.join(5000);
		assertFalse(t.isAlive());
		Dialogo opcion = new Dialogo(juego, "Opcion", false);
		Button si = new Button("Si"), no = new Button("No");
		opcion.addOpcion(si, no, "Seguro?");
		opcion.setVisible(true);
		esperar();
		// Each option button must have been laid out with a width and lie wholly inside the
		// dialog.
		for (Button b : List.of(si, no))
			assertTrue(b.getWidth() > 0 && new Rectangle(opcion.getSize()).contains(b.getBounds()));
	}

	@Test
	void acercaDeAbreLaVentanaYSuXLaCierra() throws Exception {
		menu("Acerca de Incognit");
		Window acerca = null;
		// The About window is found as the showing window owned by the game frame, not by its
		// title.
		for (Window w : Window.getWindows())
			if (w.isShowing() && w.getOwner() == juego) acerca = w;
		assertNotNull(acerca);
		pulsarEn(acerca, "x");
		assertFalse(acerca.isShowing());
	}

	@Test
	void salirYCerrarVentanasTerminanElPrograma() throws Exception {
		menu("Salir");
		// Salir and closing the main window each call System.exit(0), seen here as the recorded
		// status.
		assertEquals(0, salida);
		salida = null;
		enviar(new WindowEvent(juego, WindowEvent.WINDOW_CLOSING));
		assertEquals(0, salida);
		// Setting the code to the pegs' current colours makes the next check a win.
		fijarCodigo(juego.e1.getCount(), juego.e2.getCount(), juego.e3.getCount(), juego.e4.getCount());
		check();
		salirDe(abierta("GANASTE!"));
		menu("Rendirse");
		salirDe(abierta("PERDISTE!"));
	}

	/**
	 * Checks that both the dialog's Salir button and closing the dialog exit with 0, then disposes
	 * it so a later lookup by title cannot find it.
	 */
	static void salirDe(Window dialogo) throws Exception {
		salida = null;
		pulsarEn(dialogo, "Salir");
		assertEquals(0, salida);
		salida = null;
		enviar(new WindowEvent(dialogo, WindowEvent.WINDOW_CLOSING));
		assertEquals(0, salida);
		dialogo.dispose();
		esperar();
	}
}
