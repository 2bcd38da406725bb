/*
 * Builds the player's in-memory list of channel catalogs from three sources and tracks the current
 * playing position in static fields. The sources are a JSON config array and a line-based channel
 * text, both taken from UpdateManager, plus suffix-matched text files found under every storage
 * volume. The constructor first adds a synthetic catalog at position 0 that gathers favorites from
 * each source, then appends real catalogs whose channels get consecutive numbers from channelId.
 * After hidden catalogs are removed, getCurrentCategory, getCurrentChannel and locateChannel
 * resolve the shared categoryIndex/channelIndex against the list. Static helpers save, delete and
 * export catalog files under cacheDir.
 */
package app.channel.model;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Base64;

import b.b.k.k;

import app.lookup.NetUtils;
import app.lookup.UpdateManager;

import com.player.activity.MyApplication;
import com.player.diyp2020.hotfix.Bugfix_cebD_V2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import setting.MySettings;

public class ChannelList extends ArrayList<ChannelCatalog> {
	
	/**
	 * Root folder for the file helpers: the external-storage path, a decoded segment and the value
	 * of k.i.b(), resolved once at class load.
	 */
	public static String cacheDir = Environment.getExternalStorageDirectory().getPath() + decode("").intern() + k.i.b();

	static {
		Environment.getExternalStorageDirectory().getPath();
		k.i.b();
	}

	/**
	 * Catalog ids in the order the constructor appended catalogs, excluding the synthetic first
	 * one; it is replaced on each construction and is not pruned when hidden catalogs are removed.
	 */
	public static ArrayList<String> dirs = new ArrayList<String>();
	public static String sourceText;


	public static boolean initialized = false;
	/**
	 * Shared playback position (catalog index, then channel index within it); readers clamp it
	 * when it falls outside the list.
	 */
	public static int categoryIndex = 0;
	public static int channelIndex = 0;
	public static int itemCount = 0;
	public static long lastTime = 0;
	public static long lastAccess = 0;
	public static long lastSync = 0;
	public static boolean isSyncing = false;
	public static boolean isRefreshing = false;
	public static boolean isReady = false;
	public static String currentName = "";
	public static String currentUrl = "";
	public static String defaultTag = decode("").intern();
	/** locateChannel 结果中分类与频道位置的键 */
	public static final String CATEGORY_KEY = decode("").intern();
	public static final String CHANNEL_KEY = decode("").intern();
	/**
	 * Next channel number to hand out, starting at 1; a value still at or below 1 after scanning
	 * means no channel was numbered.
	 */
	public int channelId = 1;
	
	/**
	 * 将编目保存到文件中
	 */
	public static void saveToFile(String fileName, String data) {
		
		// The target path is cacheDir plus a decoded separator, the name and a decoded suffix; any
		// failure is printed and swallowed, so no broadcast follows a failed write.
		try (FileOutputStream fileOutputStream = new FileOutputStream(new File(cacheDir + decode("").intern() + fileName + decode("").intern()));
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, decode("").intern())) {
			outputStreamWriter.write(data);
			outputStreamWriter.close();
			fileOutputStream.close();
			MyApplication.appContext.sendBroadcast(new Intent(decode("").intern()));
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 删除编目文件夹下指定位置的文件*/
	public static void deleteFileAt(int pos) {

		try {
			File currentDir = new File(cacheDir);
			File[] files = currentDir.listFiles();
			if (files == null) {
				return;
			}
			// Positions are 1-based and count every entry from listFiles, matching the numbering
			// in buildExportJson; pos 1 deletes files[0], and pos 0 or past the end deletes
			// nothing but still broadcasts.
			int count = 0;
			for (final File file : files) {
				count++;
				if (count == pos) {
					file.delete();
				}
			}
			MyApplication.appContext.sendBroadcast(new Intent(decode("").intern()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 生成导出的JSON
	 */
	public static JSONObject buildExportJson() {
		JSONObject jsonParam = new JSONObject();
		try {
			File currentDir = new File(cacheDir);
			//如果文件不存在，则创建
			if (!currentDir.exists()) {
				// Creating the folder first lets a first run list an empty directory instead of
				// failing.
				currentDir.mkdirs();
			}
			File[] files = currentDir.listFiles();
			if (files == null) {
				// A failed listing returns null, whereas an exception below returns the object
				// built so far.
				return null;
			}
			JSONArray jsonArray = new JSONArray();
			int count = 0;
			for (File file : files) {
				// The counter advances for every file, including those rejected by the suffix
				// test, so exported numbers stay valid positions for deleteFileAt.
				count++;

				String name = file.getName();
				if (name.endsWith(decode("").intern())) {
					// Strips from the last occurrence of the suffix marker, so only the final
					// suffix is removed.
					name = name.substring(0, name.lastIndexOf(decode("").intern()));
					//读取文件的名字和内容
					JSONObject jsonObj = new JSONObject();
					jsonObj.put(decode("").intern(), count + "");//文件编号
					jsonObj.put(decode("").intern(), name);//文件名

					//读文件内容
					String content = "";
					try (FileReader streamReader = new FileReader(file);
						BufferedReader bufferedReader = new BufferedReader(streamReader)) {

						String strLine;

						while ((strLine = bufferedReader.readLine()) != null) {
							// Only lines containing the marker are kept, each followed by a
							// decoded terminator.
							if (strLine.contains(decode("").intern())) {
								content += strLine + decode("").intern();
							}
						}
						bufferedReader.close();
						streamReader.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					jsonObj.put(decode("").intern(), content);//文件内容
					jsonArray.put(jsonObj);
				}
			}
			jsonParam.put(decode("").intern(), jsonArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonParam;
	}

	// 解码混淆的字符串
	private static String decode(String s) {
		StringBuilder builder = new StringBuilder();
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (cs[i] ^ 0x4c1cd));
					break;
				case 1:
					builder.append((char) (cs[i] ^ 0x59d0c2a6));
					break;
				case 2:
					builder.append((char) (cs[i] ^ 0x7994c887));
					break;
				default:
					builder.append((char) ~cs[i]);
					break;
			}
		}
		return builder.toString();
	}

	public ChannelList(Context context) {
		super();
		// The config array is parsed only while the ready flag is false.
		boolean ready = UpdateManager.ready;
		JSONArray catalogList = UpdateManager.configArray;
		String data = UpdateManager.channelText;
		dirs = new ArrayList<String>();
		ChannelCatalog allCatalog = new ChannelCatalog();
		allCatalog.catalogId = decode("").intern();
		this.add(allCatalog);
		//初始化分类列表
		if (!ready && catalogList != null) {
			try {
				for (int i = 0; i < catalogList.length(); i++) {
					// Advancing channelId by each config catalog's group count makes numbers from
					// the channel text continue after them.
					ChannelCatalog catalog = new ChannelCatalog(MyApplication.appContext, catalogList.optJSONObject(i));
					channelId += catalog.groups.size();
					this.add(catalog);
					dirs.add(catalog.catalogId);
					//将收藏项加入到第0分类
					this.get(0).groups.addAll(catalog.favorites);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		String backupSeparator = decode("").intern();//url与备用地址的分隔符
		String urlSeparator = decode("").intern();//多个url之间的分隔符
		String idSeparator = decode("").intern();//分组编号与分组名称的分隔符
		String nameSeparator = decode("").intern();//频道名与url的分隔符

		String delimiter = decode("").intern();
		// One line-break form is normalised to the delimiter before splitting, so both forms end a
		// line.
		String[] lines = data.replace(decode("").intern(), delimiter).split(delimiter);
		for (String line : lines) {
			String catalogMark = decode("").intern();//分类行的标记
			line = line.trim();

			if (line.contains(catalogMark)) {
				//将该行按照分隔符来分割 获取索引为2的数据
				if (TextUtils.isEmpty(MySettings.get().getSourceTag()) && (line.contains(decode("").intern()) || line.contains(decode("").intern()))) {
					MySettings.get().setSourceTag(line.split(nameSeparator)[2]);
				}
				ChannelCatalog catalog = new ChannelCatalog();
				String[] parts = line.split(nameSeparator);
				// A first field with an id separator gives id and name, e.g. fields "id", "name";
				// without one the whole field is the id and the name is empty.
				String idAndName = parts[0];
				if (idAndName.contains(idSeparator)) {
					catalog.catalogId = idAndName.split(idSeparator)[0];//分组编号
					catalog.catalogName = idAndName.split(idSeparator)[1];//分组名称
				}
				else {
					catalog.catalogId = idAndName;//分组编号
					catalog.catalogName = "";//分组名称
				}
				this.add(catalog);
				dirs.add(catalog.catalogId);
			}
			else {
				// Channel lines go into the most recently added catalog, which is the synthetic
				// catalog 0 if no header line came first.
				if (line.contains(nameSeparator)) {
					//将该行按照分隔符来分割 获取索引为0的数据（频道名）
					String channelGroupName = line.split(nameSeparator)[0].trim();
					// Only the first name separator splits the line; everything after it, one
					// character on, is treated as the source list.
					int position = line.indexOf(nameSeparator);
					ChannelCatalog lastCatalog = this.get(this.size() - 1);//上一个分类
					int existingIndex = -1;
					for (int i = 0; i < lastCatalog.groups.size(); i++) {
						ChannelGroup channelGroup = lastCatalog.groups.get(i);
						//判断该行中的频道名称在哪一个分组中存在
						if (channelGroup.name.equals(channelGroupName)) {
							existingIndex = i;
							break;
						}
					}
					// A repeated name inside the same catalog appends its sources to the existing
					// channel, which keeps its first number.
					if (existingIndex > -1) {
						//说明是追加频道，在已有频道后追加url和backUrl
						ChannelGroup channelGroup = this.get(this.size() - 1).groups.get(existingIndex);
						String url = line.substring(position + 1);
						// urls and backupUrls stay parallel: each source adds one entry to both,
						// with an empty backup when it has no backup separator, and the split uses
						// the first backup separator.
						if (url.contains(urlSeparator)) {
							for (String urlElement : url.split(urlSeparator)) {
								if (urlElement.contains(backupSeparator)) {
									channelGroup.backupUrls.add(urlElement.substring(urlElement.indexOf(backupSeparator) + 1));
									channelGroup.urls.add(urlElement.substring(0, urlElement.indexOf(backupSeparator)));
								}
								else {
									channelGroup.backupUrls.add("");
									channelGroup.urls.add(urlElement);
								}
							}
						}
						else {
							if (url.contains(backupSeparator)) {
								channelGroup.backupUrls.add(url.substring(url.indexOf(backupSeparator) + 1));
								channelGroup.urls.add(url.substring(0, url.indexOf(backupSeparator)));
							}
							else {
								channelGroup.backupUrls.add("");
								channelGroup.urls.add(url);
							}
						}
					}
					else {
						ChannelGroup channelGroup = new ChannelGroup();
						// New channels take the current channelId, which advances only when a new
						// channel is created.
						channelGroup.number = "" + channelId;
						channelGroup.name = channelGroupName;
						String url = line.substring(position + 1);
						if (url.contains(urlSeparator)) {
							for (String urlElement : url.split(urlSeparator)) {
								if (urlElement.contains(backupSeparator)) {
									channelGroup.backupUrls.add(urlElement.substring(urlElement.indexOf(backupSeparator) + 1));
									channelGroup.urls.add(urlElement.substring(0, urlElement.indexOf(backupSeparator)));
								}
								else {
									channelGroup.backupUrls.add("");
									channelGroup.urls.add(urlElement);
								}
							}
						}
						else {
							if (url.contains(backupSeparator)) {
								channelGroup.backupUrls.add(url.substring(url.indexOf(backupSeparator) + 1));
								channelGroup.urls.add(url.substring(0, url.indexOf(backupSeparator)));
							}
							else {
								channelGroup.backupUrls.add("");
								channelGroup.urls.add(url);
							}
						}
						channelGroup.groupName = this.get(this.size() - 1).catalogId;
						this.get(this.size() - 1).groups.add(channelGroup);
						//是否为收藏项
						if (MySettings.get().isChannelFavored(channelGroup)) {
							this.get(this.size() - 1).favorites.add(channelGroup);
							channelGroup.favored = true;
							//直接将收藏的加入到第0位分类
							this.get(0).groups.add(channelGroup);
						}
						channelId++;
					}
				}
			}
		}

		//将本地文件扫描成频道源
		//1、获取本地所有存储卷目录
		//2、在每个存储目录下取频道文件夹，遍历出文件并读取

		String[] localDirs = null;
		try {
			// Volume paths are fetched reflectively; any failure leaves localDirs null, which
			// becomes an empty array so no local scan happens.
			StorageManager storageManager = (StorageManager) MyApplication.appContext.getSystemService(decode("").intern());
			Method getVolumePaths = StorageManager.class.getMethod(decode("").intern());
			localDirs = (String[]) getVolumePaths.invoke(storageManager);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (localDirs == null) {
			localDirs = new String[0];
		}
		for (String root : localDirs) {
			// One channel folder per volume, created when missing so later scans can list it.
			String currentDir = root + decode("").intern() + k.i.b();
			try {
				File channelDir = new File(currentDir);
				// 如果文件夹不存在，创建文件夹
				if (!channelDir.exists()) {
					channelDir.mkdirs();
				}
			
				File[] files = Bugfix_cebD_V2.files(channelDir);
				// A volume whose listing yields null is skipped without touching the position
				// indexes.
				if (files == null) {
					continue;
				}
				ArrayList<File> localFiles = new ArrayList<>();
				String fileSuffix = decode("").intern();
				for (File file : files) {
					if (file.isFile() && file.getName().endsWith(fileSuffix)) {
						
						localFiles.add(file);
					}
				}
				String nameMark = decode("").intern();
				// Sorting before parsing makes catalog order and channel numbering follow the
				// comparator's order.
				Collections.sort(localFiles, new FileNameComparator(this));
				for (File file : localFiles) {
					ChannelCatalog catalog = new ChannelCatalog();
					//尝试解析
					String name = file.getName();
					if (name.endsWith(fileSuffix)) {
						// When the file name contains the url separator, only its second field is
						// used as the name.
						if (name.contains(urlSeparator)) {
							name = name.split(urlSeparator)[1];
						}
						if (name.contains(idSeparator)) {
							// The id/name split applies only when the separator is neither the
							// first nor the last character; otherwise the whole stem before the
							// last name mark becomes the id.
							if (name.indexOf(idSeparator) > 0 && name.indexOf(idSeparator) < name.length() - 1) {
								catalog.catalogId = name.split(idSeparator)[0];
								catalog.catalogName = name.substring(0, name.lastIndexOf(nameMark)).split(idSeparator)[1];
							}
							else {
								//只有前面部分
								catalog.catalogId = name.substring(0, name.lastIndexOf(nameMark));
								catalog.catalogName = "";
							}
						}
						else {
							catalog.catalogId = name.substring(0, name.lastIndexOf(nameMark));
							catalog.catalogName = "";
						}
						try (FileReader streamReader = new FileReader(file);
							BufferedReader bufferedReader = new BufferedReader(streamReader)) {
							
							String strLine;
							
							ArrayList<String> names = new ArrayList<String>();
							ArrayList<ArrayList<String>> allUrls = new ArrayList<ArrayList<String>>();
							ArrayList<ArrayList<String>> allBackupUrls = new ArrayList<ArrayList<String>>();
							
							// Lines sharing a channel name within one file are merged into one
							// entry in first-seen order, and lines carrying the skip marker are
							// ignored.
							while ((strLine = bufferedReader.readLine()) != null) {
								if (strLine.contains(nameSeparator)) {
									//跳过带有该标记的行
									if (strLine.contains(decode("").intern())) {
										continue;
									}
									int position = strLine.indexOf(nameSeparator);
									
									String groupName = strLine.substring(0, position).trim();
									String urls = strLine.substring(strLine.indexOf(nameSeparator) + 1);
									ArrayList<String> lineUrls = new ArrayList<String>();
									ArrayList<String> lineBackupUrls = new ArrayList<String>();
									if (urls.contains(urlSeparator)) {
										for (String urlElement : urls.split(urlSeparator)) {
											String tmpUrl = urlElement;
											if (tmpUrl.contains(backupSeparator)) {
												lineBackupUrls.add(tmpUrl.substring(tmpUrl.indexOf(backupSeparator) + 1));
												tmpUrl = tmpUrl.substring(0, tmpUrl.indexOf(backupSeparator));
											}
											else {
												lineBackupUrls.add("");
											}
											lineUrls.add(tmpUrl);
										}
									}
									else {
										if (urls.contains(backupSeparator)) {
											lineBackupUrls.add(urls.substring(urls.indexOf(backupSeparator) + 1));
											urls = urls.substring(0, urls.indexOf(backupSeparator));
										}
										else {
											lineBackupUrls.add("");
										}
										lineUrls.add(urls);
									}
									if (!names.contains(groupName)) {
										names.add(groupName);
										allUrls.add(lineUrls);
										allBackupUrls.add(lineBackupUrls);
									}
									else {
										int index = names.indexOf(groupName);
										allUrls.get(index).addAll(lineUrls);
										allBackupUrls.get(index).addAll(lineBackupUrls);
									}
								}
							}
							// Channel numbers are assigned only after the whole file is read, in
							// the merged first-seen order.
							for (int i = 0; i < names.size(); i++) {
								ChannelGroup channelGroup = new ChannelGroup();
								channelGroup.groupName = catalog.catalogId;
								channelGroup.number = "" + channelId;
								channelGroup.name = names.get(i);
								channelGroup.urls = allUrls.get(i);
								channelGroup.backupUrls = allBackupUrls.get(i);
								//是否为收藏项
								if (MySettings.get().isChannelFavored(channelGroup)) {
									catalog.favorites.add(channelGroup);
									channelGroup.favored = true;
								}
								catalog.groups.add(channelGroup);
								channelId++;
							}
							bufferedReader.close();
							streamReader.close();
							// The catalog joins the list only when reading finishes without an
							// IOException.
							this.add(catalog);
							dirs.add(catalog.catalogId);
							this.get(0).groups.addAll(catalog.favorites);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

				// This check runs once per volume; with no numbered channels it puts a default
				// channel into catalog 0 and resets the position.
				if (this.channelId <= 1) {
					//还是搞个默认的吧
					ChannelGroup channelGroup = new ChannelGroup();
					channelGroup.name = k.i.b();
					channelGroup.number = decode("").intern();
					//仅解码，结果不使用
					new String(NetUtils.decompress(Base64.decode(MySettings.get().getEncodedSource().getBytes(), Base64.DEFAULT)), decode("").intern());
					// The single empty entry keeps the default channel's urls non-empty.
					channelGroup.urls.add("");
					channelGroup.groupName = k.i.b();

					this.get(0).groups.add(channelGroup);
					categoryIndex = 0;
					channelIndex = 0;
				}
				else {

					// Saved indexes are restored only inside the volume loop, so without any
					// volume the static position keeps its earlier values.
					categoryIndex = MySettings.get().getCategoryIndex();
					channelIndex = MySettings.get().getChannelIndex();
				}
			} catch (Exception e) {
				//出错时跳过该存储目录
			}
		}

		// Walking backwards keeps indexes of unvisited catalogs valid while removing hidden ones.
		for (int i = this.size() - 1; i >= 0; i--) {
			ChannelCatalog catalog = this.get(i);
			if (MySettings.get().isCategoryHide(catalog.catalogId)) {
				this.remove(i);
			}
		}
	}




	/**
	 * 获取当前分类（二级列表的分类)
	 */
	public ChannelCatalog getCurrentCategory() {
		// An out-of-range index falls back to 1 when a real catalog exists, else 0, and resets the
		// channel index.
		if (categoryIndex >= this.size()) {
			if (this.size() > 1) {
				categoryIndex = 1;
			}
			else {
				categoryIndex = 0;
			}
			channelIndex = 0;
		}
		return this.get(categoryIndex);
	}

	/**
	 * 根据频道编号查找所在的分类和位置
	 */
	public Map<String, Integer> locateChannel(int number) {
		Map<String, Integer> map = new HashMap<String, Integer>();

		// Catalog 0 is skipped because its favorites repeat numbers owned by other catalogs.
		for (int j = 1; j < this.size(); j++) {
			if (this.get(j).groups.size() > 0) {
				// Matching relies on numbers rising by one within a catalog; e.g. a catalog
				// numbered 10 to 14 maps 12 to that catalog at offset 2.
				if (number >= Integer.parseInt(this.get(j).groups.get(0).number) && number <= Integer.parseInt(this.get(j).groups.get(this.get(j).groups.size() - 1).number)) {
					map.put(decode("").intern(), j);
					map.put(decode("").intern(), number - Integer.parseInt(this.get(j).groups.get(0).number));
					return map;
				}
			}
			
		}
		// Unmatched numbers fall back to catalog 1, position 0.
		map.put(decode("").intern(), 1);
		map.put(decode("").intern(), 0);
		return map;
	}

	/**
	 * 获取当前在播放的频道
	 */
	public ChannelGroup getCurrentChannel() {
		if (categoryIndex >= this.size()) {
			if (this.size() > 1) {
				categoryIndex = 1;
			}
			else {
				categoryIndex = 0;
			}
			channelIndex = 0;
		}
		// Returns the channel directly when both indexes point inside a non-empty catalog.
		if (this.get(categoryIndex).groups.size() > 0 && channelIndex < this.get(categoryIndex).groups.size()) {
			return this.get(categoryIndex).groups.get(channelIndex);
		}
		ChannelGroup placeholder = new ChannelGroup();
		placeholder.urls.add("");
		placeholder.number = decode("").intern();
		placeholder.name = decode("").intern();

		// An empty current catalog yields the placeholder instead of moving on.
		if (this.size() == 0 || this.get(categoryIndex).groups.size() == 0) {
			return placeholder;
		}
		//转到下一个分类
		if (categoryIndex < this.size()) {
			categoryIndex++;
			channelIndex = 0;
		}
		else {
			categoryIndex = 0;
			channelIndex = 0;
		}
		return getCurrentChannel();
	}

	/**
	 * 获取当前频道的时段列表
	 */
	public TimeSlotList getCurrentChannelDetail() {
		try {
			// Returns the time-slot entry at index 6 only when more than six exist; otherwise, and
			// on any exception, an empty TimeSlotList.
			if (categoryIndex < this.size() && this.get(categoryIndex).groups.size() > 0 && channelIndex < this.get(categoryIndex).groups.size() && this.get(categoryIndex).groups.get(channelIndex).timeSlots.size() > 6) {
				return this.get(categoryIndex).groups.get(channelIndex).timeSlots.get(6);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new TimeSlotList();
	}


	public JSONArray toJsonArray() {
		JSONArray arr = new JSONArray();

		// Each catalog becomes an object with its id and its channels' JSON; a catalog whose JSON
		// fails is put as null, so array positions still match list positions.
		for (ChannelCatalog catalog : this) {
			JSONObject catalogJson = null;
			try {
				JSONObject json = new JSONObject();
				json.put(decode("").intern(), catalog.catalogId);
				JSONArray groupArray = new JSONArray();
				for (ChannelGroup channelGroup : catalog.groups) {
					groupArray.put(channelGroup.toJson());
				}
				json.put(decode("").intern(), groupArray);
				catalogJson = json;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			arr.put(catalogJson);
		}
		return arr;
	}
}
