/*
 * Holds one slot's value from 1 to 6; each click steps it, wrapping from 6 to 1, and has the
 * parent EntornoJuego redraw that slot.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class EscuchadorRaton extends MouseAdapter{
	int x=1;
	EscuchadorRaton(){
		
	}
	public void mouseClicked(MouseEvent e){
		if (e.getSource() instanceof Imagenes){
			Imagenes i=(Imagenes) e.getSource();
			EntornoJuego E = (EntornoJuego) i.getParent();
			x++;
			if (x>6)
				x=1;
			System.out.println("Contador: "+x);
			E.cambiarFigura(i,x);
		}
		
	}
	public int getCount(){
		return x;
	}
	public void setCount(int y){
		if (y>0 && y<7)
			x=y;
		
	}
}//CIERRE CLASS
