/* Stand-in for a launcher that embeds a model: shows the model's pane in a frame of its own. */
package host;

import javax.swing.JFrame;

import users.br.ahmed.Magneticlevitation_pkg.Magneticlevitation;

public class PaneHost {
  public static void main(String[] args) {
    JFrame frame = new JFrame("Magnetic levitation");
    frame.add(Magneticlevitation.getModelPane(args, frame));
    frame.setSize(432, 449);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }
}
