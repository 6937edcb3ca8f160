/*
 * Keeps a secret code of four integers from 1 to 6 and scores guesses against it. The code is
 * drawn on construction and redrawn by setPass or restart.
 */
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

public class GeneradorCodigo {

	private Vector Pass;

	GeneradorCodigo(){
		Pass = GeneratePass();
	}
	
	private Vector GeneratePass(){
		Vector v = new Vector();
		Random r = new Random();
		Integer integer;
		
		for(int c=0;c<4;c++){
			integer=new Integer(r.nextInt(7));
			// nextInt(7) yields 0 to 6, so zero is redrawn.
			while(integer.intValue()==0){
				integer=new Integer(r.nextInt(7));
			}
			v.add(integer);
		}
		
		return v;
	}

	public void setPass(){
		Pass = GeneratePass();
	}

	public Vector getPass(){
		return Pass;
	}

	public boolean isThePass(Vector is){
 		return Pass.equals(is);
	}


	/*
	  Método que te devuelve el número de bolas bien puestas
	*/
	public int bienPuestas(Vector X){
		int cont = 0;
		Enumeration pass = Pass.elements();
		Enumeration x = X.elements();
		// X must have at least as many elements as Pass, or nextElement throws.
		while(pass.hasMoreElements())
			if(pass.nextElement().equals( x.nextElement() ) ) cont++;
		
		return cont;
	}


	/*
	  Método que te devuelve las bolas que van (aunque puede estar mal)
	*/
	public int van(Vector X){
		int van = 0;
		Enumeration x = X.elements();

		// Removing each match from a copy counts it once and leaves the code intact, e.g. code
		// 1,1,2,3 with guess 1,4,4,1 gives 2.
		Vector PassCopy = (Vector)Pass.clone();
		
		while(x.hasMoreElements())
			if ( PassCopy.removeElement( x.nextElement() ) ) van++;

		return van;
	}

	public void restart(){
		Pass = GeneratePass();
	}
}
