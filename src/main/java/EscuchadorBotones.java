/*
 * One ActionListener class serves the game's buttons and menu items: it branches on the source's
 * type and label text, then finds the window to act on by walking getParent a fixed number of
 * levels, so labels and layouts elsewhere must match these paths. Each instance keeps its own
 * counter c, which advances only on Check! presses.
 */
import java.awt.Button;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EscuchadorBotones implements ActionListener{
	int c =0;
	EscuchadorBotones(){
		
	}
	public void actionPerformed(ActionEvent evento){
		if(evento.getSource() instanceof Button){
			if (((Button)evento.getSource()).getLabel().equals("Check!")){
				// Counted before check() runs, so check() sees this press as an attempt.
				c++;
				Button bot=(Button)evento.getSource();
				Panel panel1=(Panel)bot.getParent();
				EntornoJuego E= (EntornoJuego) panel1.getParent();
				E.check();
			}else if (((Button)evento.getSource()).getLabel().equals("Nuevo Juego")){
				Button bot=(Button)evento.getSource();
				Panel p1=(Panel)bot.getParent();
				Panel p=(Panel)p1.getParent();
				Dialogo d = (Dialogo) p.getParent();
				EntornoJuego E= (EntornoJuego) d.getParent();
				// Hides the win or lost dialog, then starts a new round.
				d.setVisible(false);
				E.nuevo();
			}
			else if (((Button)evento.getSource()).getLabel().equals("Salir")){
				System.exit(0);
			}
			else if (((Button)evento.getSource()).getLabel().equals("X")){
				Button bot=(Button)evento.getSource();
				Panel p=(Panel)bot.getParent();
				Window w = (Window) p.getParent();
				w.setVisible(false);
			}
			else if (((Button)evento.getSource()).getLabel().equals("Ya se jugar Incognit!")){
				Button bot=(Button)evento.getSource();
				Panel p=(Panel)bot.getParent();
				Panel pp=(Panel)p.getParent();
				Dialogo d = (Dialogo) pp.getParent();
				d.setVisible(false);
			}
			else if (((Button)evento.getSource()).getLabel().equals("x")){
				Button bot=(Button)evento.getSource();
				Panel p=(Panel)bot.getParent();
				Panel pp=(Panel)p.getParent();
				Window d = (Window) pp.getParent();
				d.setVisible(false);
			}
		}
		else if(evento.getSource() instanceof MenuItem){
			MenuItem mi = (MenuItem) evento.getSource();
			Menu m = (Menu)mi.getParent();
			MenuBar mb = (MenuBar)m.getParent();
			EntornoJuego vent = (EntornoJuego)mb.getParent();
			vent.barraMenu(mi);
		}
		
		
	}
	public int getCont(){
		return c;
	}
	public void setCont(int cont){
		c=cont;
	}
	public void resetCont(){
		c=0;
	}
	
}//CIERRE CLASE
