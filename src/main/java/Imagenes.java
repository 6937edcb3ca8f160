/*
 * A canvas that draws an image from a file path at its top-left corner; setOrigen swaps the image.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

public class Imagenes extends Canvas{
	Image imagen;
	
	Imagenes(String archivo){
		Toolkit tk = Toolkit.getDefaultToolkit();
		imagen = tk.getImage(archivo);
	}
	
	public void setOrigen(String archivo){
		Toolkit tk = Toolkit.getDefaultToolkit();
		imagen = tk.getImage(archivo);
	}
	
	public void paint (Graphics g)
	{
		// Passing this as observer repaints as the image finishes loading.
		g.drawImage(imagen,0,0,this);
	}

}
