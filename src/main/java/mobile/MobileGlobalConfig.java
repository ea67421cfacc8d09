/*
 * Loads ipu.global.properties once, when the class is first used, and serves its values by key.
 */
package mobile;

import com.ai.ipu.basic.file.PropertiesHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MobileGlobalConfig {
	/**客户端日志级别**/
	public static final String LOG_LEVEL = "log.level";
	
	private static PropertiesHelper pro = null;

	private MobileGlobalConfig() {

	}

	static {
		// The classpath is tried first, then a file under the working directory; if neither opens,
		// pro stays null.
		InputStream in = PropertiesHelper.class.getClassLoader().getResourceAsStream("assets/ipu.global.properties");
		try {
			//如果没告诉我路径，我就工程目录找一下
			if(in == null){
				in = new FileInputStream(new File("assets/ipu.global.properties"));
			}
			pro = new PropertiesHelper(in);
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(in != null){
				try {
					in.close();
					in = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static String getValue(String key) {
		// Every key reads as null when loading failed.
		if (pro == null) {
			return null;
		} else {
			return pro.getProperty(key);
		}
	}

}
