/*
 * Abstract subclass of ScheduleDao whose only change is to make getCodeLength return 9.
 */
package app.barcode.oned;

public abstract class Ean13Reader extends ScheduleDao {

  @Override
  public int getCodeLength() {
    return 9;
  }

}
