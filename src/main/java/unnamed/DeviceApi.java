/*
 * Abstract enable/disable pair. create() returns an instance of a class loaded by name, and throws
 * ClassNotFoundException if the platform class check or that loading fails.
 */
package unnamed;

public abstract class DeviceApi
{
	public abstract void enable();

	public abstract void disable();

	public static DeviceApi create()
		throws ClassNotFoundException
	{
		try
		{
			Class.forName("com.nokia.mid.ui.DeviceControl"); //test if device supports device control api
			Class deviceClass = Class.forName("ai");
			return (DeviceApi) deviceClass.newInstance();
		}
		catch(Exception e)
		{
			throw new ClassNotFoundException("No API");
		}
	}
}
