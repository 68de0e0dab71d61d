/*
 * Decodes the text messages an LR45 device sends into the shared static fields of MyValuesLR45,
 * then copies those fields into the app's screens. storeAndParseValues must run first. It turns a
 * fixed-length "datafix" or "datavar" message into raw hex slices, then into decoded numbers and
 * display labels. The static create*Table methods build the label rows through
 * MyTables.buildTable. The update* methods read the parsed fields and pass them to
 * MyTables.updateFixTable, or write them into static views of the downstream and upstream tab
 * classes after hiding the loading dialog. Until a message has been parsed, every screen shows
 * whatever MyValuesLR45 held before.
 */
package de.norlevel.LR45;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.widget.TableLayout;

import de.norlevel.shared.BluetoothLeService;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyConstants;
import de.norlevel.shared.MyFormatting;
import de.norlevel.shared.MyTables;
import de.norlevel.shared.MyValuesLR45;

import java.util.Vector;

public class LR45_0_AppInterface {

	/**
	 * These four fields are static, so every instance shares one copy, and each new construction
	 * replaces the values stored by the one before.
	 */
	static BluetoothLeService mBluetoothLeService;
	static BluetoothGattCharacteristic mRxCharacteristic;
	static String mDeviceAddress;
	static Activity mActivity;

	/**
	 * Only stores its arguments in the shared static fields; it does no connection work and does
	 * not read the characteristic.
	 */
	public LR45_0_AppInterface(BluetoothLeService bluetoothLeService, BluetoothGattCharacteristic rxCharacteristic, Activity activity,String address) {

		mActivity = activity;
		mBluetoothLeService = bluetoothLeService;
		mRxCharacteristic = rxCharacteristic;
		mDeviceAddress = address;
	}

	/**
	 * Parses one text message from the device into the static fields of MyValuesLR45. A part is
	 * handled only if the message contains its keyword and has that set's exact length. Both
	 * keyword checks run on every call, and the second sees str after any trimming by the first.
	 * Line breaks are stripped first and do not count towards a length.
	 * Nothing is returned, and fields absent from the message keep their values.
	 */
	public void storeAndParseValues(String str) {

		str = str.replace("\n", "").replace("\r", ""); // strip line breaks
		// A datafix message is 8 ident characters plus 64 payload characters. Any other length
		// after line breaks are removed skips the whole block silently, and the fixed fields keep
		// their old values.
		if (str.contains("datafix")) {
			if (str.length() == 72){
			str = str.substring(8); // remove ident
			// The payload slices are contiguous: 0-12 static address, 12-20, 20-28 and 28-36 the
			// three versions, 36-62 the serial number and 62-64 the device type. Each end is the
			// next start, and the last ends exactly at 64.
			MyValuesLR45.BLE_StaticAddr	= str.substring(0, 12*1);
			MyValuesLR45.SW_Version 		= str.substring(12*1, 12*2-4);
			MyValuesLR45.HW_Version 		= str.substring(12*2-4, 12*3-8);
			MyValuesLR45.BLE_Version 	= str.substring(12*3-8, 12*4-12);
			MyValuesLR45.Serialnumber 	= str.substring(12*4-12, 12*5+2);
			MyValuesLR45.DeviceType 		= str.substring(12*5+2, 12*5+4);
			
			// Each raw slice is replaced in place by its display form, so after this block the
			// fields no longer hold the received hex text.
			MyValuesLR45.BLE_StaticAddr = MyFormatting.formatMacAddress(MyValuesLR45.BLE_StaticAddr);
			MyValuesLR45.SW_Version = MyFormatting.formatVersion(MyValuesLR45.SW_Version);
			MyValuesLR45.HW_Version = MyFormatting.formatVersion(MyValuesLR45.HW_Version);
			MyValuesLR45.BLE_Version = MyFormatting.formatVersion(MyValuesLR45.BLE_Version);
			MyValuesLR45.Serialnumber = MyFormatting.hexToString(MyValuesLR45.Serialnumber);
			
			// The two-character type field goes through hexToInt and gets the prefix LR, so a
			// result of 45 gives "LR45". The tab methods below then test that string with
			// contains("45").
			int typeNumber = MyFormatting.hexToInt(MyValuesLR45.DeviceType);
			MyValuesLR45.DeviceType = "LR" + typeNumber;
			}
		}

		if (str.contains("datavar")) { // identify a certain value set mode
			
			// The 178 includes the 8-character ident and is checked after line breaks are
			// stripped. The last field ends at payload character 170 (2 * 85).
			if (str.length() == 178){
			str = str.substring(8); // remove ident
			// p stays 0. Every offset is written relative to it, so changing p would shift the
			// whole layout together.
			int p = 0;
			// Each slice starts where the previous one ends, and most are two characters. The
			// wider ones are ucDummy2 at 16 (4) and at 44 (6), ucDummy3 at 70 (10), ucDummy4 at
			// 102 (8), ucDummy5 at 152 (8), and the power and U7/U24 fields (4 each). The passkey
			// at 88 is the widest, at 14.
			MyValuesLR45.ucRecSwitch1 	    	           = str.substring(p, p + 2 * 1);
			MyValuesLR45.ucRecSwitch2			         = str.substring(p + 2, p + 2 * 2 );
			MyValuesLR45.ucRecALCMode1      					     = str.substring(p + 4, p + 2 * 3);
			MyValuesLR45.ucRecALCMode2			          	  		= str.substring(p + 6, p + 2 * 4);
			MyValuesLR45.ucRecRFLevelOffset1					      = str.substring(p + 8, p + 2 * 5);
			MyValuesLR45.ucRecRFLevelOffset2					     = str.substring(p + 10, p + 2 * 6);
			MyValuesLR45.ucRecAttenuator1					=  	str.substring(p + 12, p + 2 * 7);
			MyValuesLR45.ucRecAttenuator2    					      = str.substring(p + 14, p + 2 * 8);
			MyValuesLR45.ucDummy2				   = str.substring(p + 16, p + 2 * 10);
			MyValuesLR45.ucDSAtt1    					    = str.substring(p + 20, p + 2 * 11);
			MyValuesLR45.ucDSAtt2						          = str.substring(p + 22, p + 2 * 12);
			MyValuesLR45.ucDSAtt3                 = str.substring(p + 24, p + 2 * 13);
			MyValuesLR45.ucDSSlope1         			    = str.substring(p + 26, p + 2 * 14);
			MyValuesLR45.ucDSSlope2    						       = str.substring(p + 28, p + 2 * 15);
			MyValuesLR45.ucDSSlope3  					  = str.substring(p + 30, p + 2 * 16);
			MyValuesLR45.ucUSAtt1					      	   = str.substring(p + 32, p + 2 * 17);
			MyValuesLR45.ucUSAtt2								      = str.substring(p + 34, p + 2 * 18);
			MyValuesLR45.ucUSAtt3								   = str.substring(p + 36, p + 2 * 19);
			MyValuesLR45.ucUSRedMode							= str.substring(p + 38, p + 2 * 20);
			MyValuesLR45.ucUSRedundancy					  = str.substring(p + 40, p + 2 * 21);
			MyValuesLR45.ucUSRedManual	 		  = str.substring(p + 42, p + 2 * 22);
			MyValuesLR45.ucDummy2   =  str.substring(p + 44, p + 2 * 25);
			MyValuesLR45.ucTraSwitch1						  = str.substring(p + 50, p + 2 * 26);
			MyValuesLR45.ucTraSwitch2											  = str.substring(p + 52, p + 2 * 27);
			MyValuesLR45.ucTraOMI1								  = str.substring(p + 54, p + 2 * 28);
			MyValuesLR45.ucTraOMI2          = str.substring(p + 56, p + 2 * 29);
			MyValuesLR45.ucTraAttenuator1						   = str.substring(p + 58, p + 2 * 30);
			MyValuesLR45.ucTraAttenuator2					   = str.substring(p + 60, p + 2 * 31);
			MyValuesLR45.ucTraICS1		            = str.substring(p + 62, p + 2 * 32);
			MyValuesLR45.ucTraICS2   	= str.substring(p + 64, p + 2 * 33);
			MyValuesLR45.ucTraFilter1       				    = str.substring(p + 66, p + 2 * 34);
			MyValuesLR45.ucTraFilter2        				= str.substring(p + 68, p + 2 * 35);
			MyValuesLR45.ucDummy3  =  str.substring(p + 70, p +  2 * 40);
			MyValuesLR45.ucBLE_Mode   = str.substring(p + 80, p + 2 * 41);
			MyValuesLR45.ucBLE_BondManager           = str.substring(p + 82, p + 2 * 42);
			MyValuesLR45.ucBLE_TimeOut_Minute									= str.substring(p + 84, p + 2 * 43);
			MyValuesLR45.ucBLE_MAC_Filter     = str.substring(p + 86, p + 2 * 44);
			// The passkey spans characters 88 to 102. Later it is turned into text by hexToString
			// rather than into a number, and it appears as the Key row of the Bluetooth table.
			MyValuesLR45.ucBLE_PassKey = str.substring(p + 88, p + 2 * 51);
			MyValuesLR45.ucDummy4                 = str.substring(p + 102,p + 2 * 55);
			MyValuesLR45.ucRecNumber           		   = str.substring(p + 110, p + 2 * 56);
			// The two receiver power fields take four characters each, 112-116 and 116-120, unlike
			// the two-character settings around them.
			MyValuesLR45.siRecPowerdBm1        						     = str.substring(p + 112, p + 2 * 58);
			MyValuesLR45.siRecPowerdBm2        							  = str.substring(p + 116, p + 2 * 60);
			MyValuesLR45.ucRecCombiner        						 = str.substring(p + 120, p + 2 * 61);
			MyValuesLR45.ucDiplexer1	 								    = str.substring(p + 122, p + 2 * 62);
			MyValuesLR45.ucDiplexer2 												= str.substring(p + 124, p + 2 * 63);
			MyValuesLR45.ucDiplexer3 					       = str.substring(p + 126, p + 2 * 64);
			MyValuesLR45.ucTraNumber 												= str.substring(p + 128, p + 2 * 65);
			MyValuesLR45.siTraPowerdBm1 							   = str.substring(p + 130, p + 2 * 67);
			MyValuesLR45.siTraPowerdBm2 								   = str.substring(p + 134, p + 2 * 69);
			MyValuesLR45.ucTraType1 						   = str.substring(p + 138, p + 2 * 70);
			MyValuesLR45.ucTraType2         					       = str.substring(p + 140, p + 2 * 71);
			MyValuesLR45.ucTemperature				   = str.substring(p + 142, p + 2 * 72);
			MyValuesLR45.uiU7 								   = str.substring(p + 144, p + 2 * 74);
			MyValuesLR45.uiU24 								   = str.substring(p + 148, p + 2 * 76);
			MyValuesLR45.ucDummy5       = str.substring(p + 152, p +  2* 80);
			MyValuesLR45.ucBLE_State  = str.substring(p + 160, p + 2 * 81);
			MyValuesLR45.scBLE_RSSI           		   = str.substring(p + 162, p + 2 * 82);
			MyValuesLR45.ucBLE_Supply  = str.substring(p + 164, p + 2 * 83);
			MyValuesLR45.scBLE_Temperature        					   = str.substring(p + 166, p + 2 * 84);
			MyValuesLR45.ucX407_ID = str.substring(p + 168, p + 2 * 85);


			// Decoding starts only after all slicing is done. Each coded field goes through
			// hexToDecLE, and the result is compared with contentEquals against decimal strings. A
			// value that matches no test leaves its ...String label as an earlier message or the
			// initial value left it, so a label can go stale.
			MyValuesLR45.ucUSRedMode =  MyFormatting.hexToDecLE(MyValuesLR45.ucUSRedMode, 1, false, false);
			if(MyValuesLR45.ucUSRedMode.contentEquals("1")) MyValuesLR45.ucUSRedModeString = "Auto";
			if(MyValuesLR45.ucUSRedMode.contentEquals("2")) MyValuesLR45.ucUSRedModeString = "Manual";

 
			MyValuesLR45.ucUSRedundancy =  MyFormatting.hexToDecLE(MyValuesLR45.ucUSRedundancy, 1, false, false);
			if(MyValuesLR45.ucUSRedundancy.contentEquals("1")) MyValuesLR45.ucUSRedundancyString = "dspower";
			if(MyValuesLR45.ucUSRedundancy.contentEquals("2")) MyValuesLR45.ucUSRedundancyString = "uspower";
			if(MyValuesLR45.ucUSRedundancy.contentEquals("3")) MyValuesLR45.ucUSRedundancyString = "dsuscombined";

			
			MyValuesLR45.ucUSRedManual =  MyFormatting.hexToDecLE(MyValuesLR45.ucUSRedManual, 1, false, false);
			if(MyValuesLR45.ucUSRedManual.contentEquals("1")) MyValuesLR45.ucUSRedManualString = "bypass";
			if(MyValuesLR45.ucUSRedManual.contentEquals("2")) MyValuesLR45.ucUSRedManualString = "combine";

			
			MyValuesLR45.ucRecSwitch1 =  MyFormatting.hexToDecLE(MyValuesLR45.ucRecSwitch1, 1, false, false);
			if(MyValuesLR45.ucRecSwitch1.contentEquals("1")) MyValuesLR45.ucRecSwitch1String = "OFF";
			if(MyValuesLR45.ucRecSwitch1.contentEquals("2")) MyValuesLR45.ucRecSwitch1String = "ON";
			
			MyValuesLR45.ucRecSwitch2 =  MyFormatting.hexToDecLE(MyValuesLR45.ucRecSwitch2, 1, false, false);
			if(MyValuesLR45.ucRecSwitch2.contentEquals("1")) MyValuesLR45.ucRecSwitch2String = "OFF";
			if(MyValuesLR45.ucRecSwitch2.contentEquals("2")) MyValuesLR45.ucRecSwitch2String = "ON";
			
			MyValuesLR45.ucRecALCMode1 =  MyFormatting.hexToDecLE(MyValuesLR45.ucRecALCMode1, 1, false, false);
			// Unlike the switch fields, ALC mode also maps 0, to "n/a". The downstream tabs colour
			// that red because it does not contain ON.
			if(MyValuesLR45.ucRecALCMode1.contentEquals("0")) MyValuesLR45.ucRecALCMode1String = "n/a";
			if(MyValuesLR45.ucRecALCMode1.contentEquals("1")) MyValuesLR45.ucRecALCMode1String = "OFF";
			if(MyValuesLR45.ucRecALCMode1.contentEquals("2")) MyValuesLR45.ucRecALCMode1String = "ON";
			
			MyValuesLR45.ucRecALCMode2 =  MyFormatting.hexToDecLE(MyValuesLR45.ucRecALCMode2, 1, false, false);
			if(MyValuesLR45.ucRecALCMode2.contentEquals("0")) MyValuesLR45.ucRecALCMode2String = "n/a";
			if(MyValuesLR45.ucRecALCMode2.contentEquals("1")) MyValuesLR45.ucRecALCMode2String = "OFF";
			if(MyValuesLR45.ucRecALCMode2.contentEquals("2")) MyValuesLR45.ucRecALCMode2String = "ON";
			
			// The two RF level offsets, RSSI and BLE temperature are the only fields that pass
			// true as the third argument to hexToDecLE.
			MyValuesLR45.ucRecRFLevelOffset1= MyFormatting.hexToDecLE(MyValuesLR45.ucRecRFLevelOffset1, 2, true, false);
			MyValuesLR45.ucRecRFLevelOffset2= MyFormatting.hexToDecLE(MyValuesLR45.ucRecRFLevelOffset2, 2, true, false);
			MyValuesLR45.ucRecAttenuator1=MyFormatting.hexToDecLE(MyValuesLR45.ucRecAttenuator1, 2, false, false);
			MyValuesLR45.ucRecAttenuator2=MyFormatting.hexToDecLE(MyValuesLR45.ucRecAttenuator2, 2, false, false);
			
			MyValuesLR45.ucDSAtt1 = MyFormatting.hexToDecLE(MyValuesLR45.ucDSAtt1, 2, false, false);
			MyValuesLR45.ucDSAtt2= MyFormatting.hexToDecLE(MyValuesLR45.ucDSAtt2, 2, false, false);
			MyValuesLR45.ucDSAtt3= MyFormatting.hexToDecLE(MyValuesLR45.ucDSAtt3, 2, false, false);
			MyValuesLR45.ucDSSlope1= MyFormatting.hexToDecLE(MyValuesLR45.ucDSSlope1, 2, false, false);
			MyValuesLR45.ucDSSlope2= MyFormatting.hexToDecLE(MyValuesLR45.ucDSSlope2, 2, false, false);
			MyValuesLR45.ucDSSlope3= MyFormatting.hexToDecLE(MyValuesLR45.ucDSSlope3, 2, false, false);
			MyValuesLR45.ucUSAtt1= MyFormatting.hexToDecLE(MyValuesLR45.ucUSAtt1, 2, false, false);
			MyValuesLR45.ucUSAtt2= MyFormatting.hexToDecLE(MyValuesLR45.ucUSAtt2, 2, false, false);
			MyValuesLR45.ucUSAtt3= MyFormatting.hexToDecLE(MyValuesLR45.ucUSAtt3, 2, false, false);
			
			MyValuesLR45.ucTraSwitch1 =  MyFormatting.hexToDecLE(MyValuesLR45.ucTraSwitch1, 2, false, false);
			if(MyValuesLR45.ucTraSwitch1.contentEquals("1")) MyValuesLR45.ucTraSwitch1String = "OFF";
			if(MyValuesLR45.ucTraSwitch1.contentEquals("2")) MyValuesLR45.ucTraSwitch1String = "ON";
			
			MyValuesLR45.ucTraSwitch2 =  MyFormatting.hexToDecLE(MyValuesLR45.ucTraSwitch2, 2, false, false);
			if(MyValuesLR45.ucTraSwitch2.contentEquals("1")) MyValuesLR45.ucTraSwitch2String = "OFF";
			if(MyValuesLR45.ucTraSwitch2.contentEquals("2")) MyValuesLR45.ucTraSwitch2String = "ON";
			
			MyValuesLR45.ucTraOMI1								  = MyFormatting.hexToDecLE(MyValuesLR45.ucTraOMI1, 2, false, false);
			MyValuesLR45.ucTraOMI2 = MyFormatting.hexToDecLE(MyValuesLR45.ucTraOMI2, 2, false, false);
			MyValuesLR45.ucTraAttenuator1 = MyFormatting.hexToDecLE(MyValuesLR45.ucTraAttenuator1, 2, false, false);
			MyValuesLR45.ucTraAttenuator2 = MyFormatting.hexToDecLE(MyValuesLR45.ucTraAttenuator2, 2, false, false);
			MyValuesLR45.ucTraICS1 = MyFormatting.hexToDecLE(MyValuesLR45.ucTraICS1, 1, false, false);
			// These ICS tests use contains instead of an exact match, and they run in order. For a
			// decoded value such as 13, both the "1" and the "3" tests match, and the last match
			// decides, giving "-45".
			if(MyValuesLR45.ucTraICS1.contains("1")) MyValuesLR45.ucTraICS1String = "0";
			if(MyValuesLR45.ucTraICS1.contains("2")) MyValuesLR45.ucTraICS1String = "-6";
			if(MyValuesLR45.ucTraICS1.contains("3")) MyValuesLR45.ucTraICS1String = "-45";
			MyValuesLR45.ucTraICS2 = MyFormatting.hexToDecLE(MyValuesLR45.ucTraICS2, 1, false, false);
			if(MyValuesLR45.ucTraICS2.contains("1")) MyValuesLR45.ucTraICS2String = "0";
			if(MyValuesLR45.ucTraICS2.contains("2")) MyValuesLR45.ucTraICS2String = "-6";
			if(MyValuesLR45.ucTraICS2.contains("3")) MyValuesLR45.ucTraICS2String = "-45";
			MyValuesLR45.ucTraFilter1 =  MyFormatting.hexToDecLE(MyValuesLR45.ucTraFilter1, 1, false, false);
			if(MyValuesLR45.ucTraFilter1.contentEquals("1")) MyValuesLR45.ucTraFilter1String = "OFF";
			if(MyValuesLR45.ucTraFilter1.contentEquals("2")) MyValuesLR45.ucTraFilter1String = "ON";
			MyValuesLR45.ucTraFilter2 =  MyFormatting.hexToDecLE(MyValuesLR45.ucTraFilter2, 1, false, false);
			if(MyValuesLR45.ucTraFilter2.contentEquals("1")) MyValuesLR45.ucTraFilter2String = "OFF";
			if(MyValuesLR45.ucTraFilter2.contentEquals("2")) MyValuesLR45.ucTraFilter2String = "ON";
			
			MyValuesLR45.ucBLE_Mode =  MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_Mode, 1, false, false);
			if(MyValuesLR45.ucBLE_Mode.contentEquals("1")) MyValuesLR45.ucBLE_ModeString = "Disabled";
			if(MyValuesLR45.ucBLE_Mode.contentEquals("2")) MyValuesLR45.ucBLE_ModeString = "Stop";
			if(MyValuesLR45.ucBLE_Mode.contentEquals("3")) MyValuesLR45.ucBLE_ModeString = "Start";
			if(MyValuesLR45.ucBLE_Mode.contentEquals("4")) MyValuesLR45.ucBLE_ModeString = "Hold";
			
			// Both 0 and 1 map to "Disabled". Only 2 to 4 give distinct labels.
			MyValuesLR45.ucBLE_BondManager =  MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_BondManager, 1, false, false);
			if(MyValuesLR45.ucBLE_BondManager.contentEquals("0")) MyValuesLR45.ucBLE_BondManagerString = "Disabled";
			if(MyValuesLR45.ucBLE_BondManager.contentEquals("1")) MyValuesLR45.ucBLE_BondManagerString = "Disabled";
			if(MyValuesLR45.ucBLE_BondManager.contentEquals("2")) MyValuesLR45.ucBLE_BondManagerString = "Scramble";
			if(MyValuesLR45.ucBLE_BondManager.contentEquals("3")) MyValuesLR45.ucBLE_BondManagerString = "Bonding";
			if(MyValuesLR45.ucBLE_BondManager.contentEquals("4")) MyValuesLR45.ucBLE_BondManagerString = "Delete List";
			
			MyValuesLR45.ucBLE_TimeOut_Minute									= MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_TimeOut_Minute, 1, false, false);
			
			MyValuesLR45.ucBLE_MAC_Filter =  MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_MAC_Filter, 1, false, false);
			if(MyValuesLR45.ucBLE_MAC_Filter.contentEquals("1")) MyValuesLR45.ucBLE_MAC_FilterString = "Disabled";
			if(MyValuesLR45.ucBLE_MAC_Filter.contentEquals("2")) MyValuesLR45.ucBLE_MAC_FilterString = "Enabled";
			
			MyValuesLR45.ucBLE_PassKey =  MyFormatting.hexToString(MyValuesLR45.ucBLE_PassKey);
			
			// ucRecNumber is never passed to hexToDecLE, so it is compared as its raw two
			// characters. "01" sets only receiver 1, "02" only receiver 2, "03" both, and "00"
			// neither. Any other text matches no branch and leaves both flags as they were.
			if (MyValuesLR45.ucRecNumber.equals("00")) {
				MyValuesLR45.rec1isPlugged = false;
				MyValuesLR45.rec2isPlugged = false;
			}
			else if (MyValuesLR45.ucRecNumber.equals("01")) {
				MyValuesLR45.rec1isPlugged = true;
				MyValuesLR45.rec2isPlugged = false;
			}
			else if (MyValuesLR45.ucRecNumber.equals("02")) {
				MyValuesLR45.rec1isPlugged = false;
				MyValuesLR45.rec2isPlugged = true;
			}
			else if (MyValuesLR45.ucRecNumber.equals("03")) {
				MyValuesLR45.rec1isPlugged = true;
				MyValuesLR45.rec2isPlugged = true;
			}

			// ucTraNumber
			if (MyValuesLR45.ucTraNumber.equals("00")) {
				// Same raw two-character mapping as the receiver count: "01" sets transmitter 1
				// only, "02" transmitter 2 only, "03" both. Unknown text changes neither flag.
				MyValuesLR45.tra1isPlugged = false;
				MyValuesLR45.tra2isPlugged = false;
			}
			else if (MyValuesLR45.ucTraNumber.equals("01")) {
				MyValuesLR45.tra1isPlugged = true;
				MyValuesLR45.tra2isPlugged = false;
			}
			else if (MyValuesLR45.ucTraNumber.equals("02")) {
				MyValuesLR45.tra1isPlugged = false;
				MyValuesLR45.tra2isPlugged = true;
			}
			else if (MyValuesLR45.ucTraNumber.equals("03")) {
				MyValuesLR45.tra1isPlugged = true;
				MyValuesLR45.tra2isPlugged = true;
			}
			
			// Only the four power fields pass 1000 and true as the last two arguments. They are
			// also the only settings sliced four characters wide apart from the voltages.
			MyValuesLR45.siRecPowerdBm1        						     = MyFormatting.hexToDecLE(MyValuesLR45.siRecPowerdBm1, 1000, false, true);
			MyValuesLR45.siRecPowerdBm2        							  = MyFormatting.hexToDecLE(MyValuesLR45.siRecPowerdBm2, 1000, false, true);
			// The combiner value is decoded but gets no label string, and none of the update
			// methods shown reads it.
			MyValuesLR45.ucRecCombiner        						 = MyFormatting.hexToDecLE(MyValuesLR45.ucRecCombiner, 1, false, false);
			
			MyValuesLR45.ucDiplexer1 =  MyFormatting.hexToDecLE(MyValuesLR45.ucDiplexer1, 1, false, false);
			if(MyValuesLR45.ucDiplexer1.contentEquals("1")) MyValuesLR45.ucDiplexer1String = "None";
			if(MyValuesLR45.ucDiplexer1.contentEquals("2")) MyValuesLR45.ucDiplexer1String = "XE50B_2040";
			if(MyValuesLR45.ucDiplexer1.contentEquals("3")) MyValuesLR45.ucDiplexer1String = "XE50B_0650";
			if(MyValuesLR45.ucDiplexer1.contentEquals("4")) MyValuesLR45.ucDiplexer1String = "Type C";
			
			MyValuesLR45.ucDiplexer2 =  MyFormatting.hexToDecLE(MyValuesLR45.ucDiplexer2, 1, false, false);
			if(MyValuesLR45.ucDiplexer2.contentEquals("1")) MyValuesLR45.ucDiplexer2String = "None";
			if(MyValuesLR45.ucDiplexer2.contentEquals("2")) MyValuesLR45.ucDiplexer2String = "XE50B_2040";
			if(MyValuesLR45.ucDiplexer2.contentEquals("3")) MyValuesLR45.ucDiplexer2String = "XE50B_0650";
			if(MyValuesLR45.ucDiplexer2.contentEquals("4")) MyValuesLR45.ucDiplexer2String = "Type C";
			
			MyValuesLR45.ucDiplexer3 =  MyFormatting.hexToDecLE(MyValuesLR45.ucDiplexer3, 1, false, false);
			if(MyValuesLR45.ucDiplexer3.contentEquals("1")) MyValuesLR45.ucDiplexer3String = "None";
			if(MyValuesLR45.ucDiplexer3.contentEquals("2")) MyValuesLR45.ucDiplexer3String = "XE50B_2040";
			if(MyValuesLR45.ucDiplexer3.contentEquals("3")) MyValuesLR45.ucDiplexer3String = "XE50B_0650";
			if(MyValuesLR45.ucDiplexer3.contentEquals("4")) MyValuesLR45.ucDiplexer3String = "Type C";

			MyValuesLR45.siTraPowerdBm1 							   = MyFormatting.hexToDecLE(MyValuesLR45.siTraPowerdBm1, 1000, false, true);
			MyValuesLR45.siTraPowerdBm2 								   = MyFormatting.hexToDecLE(MyValuesLR45.siTraPowerdBm2, 1000, false, true);
			
			MyValuesLR45.ucTraType1 =  MyFormatting.hexToDecLE(MyValuesLR45.ucTraType1, 1, false, false);
			if(MyValuesLR45.ucTraType1.contentEquals("1")) MyValuesLR45.ucTraType1String = "Type A";
			if(MyValuesLR45.ucTraType1.contentEquals("2")) MyValuesLR45.ucTraType1String = "Type B";
			
			MyValuesLR45.ucTraType2 =  MyFormatting.hexToDecLE(MyValuesLR45.ucTraType2, 1, false, false);
			if(MyValuesLR45.ucTraType2.contentEquals("1")) MyValuesLR45.ucTraType2String = "Type A";
			if(MyValuesLR45.ucTraType2.contentEquals("2")) MyValuesLR45.ucTraType2String = "Type B";
			
			MyValuesLR45.ucTemperature				   = MyFormatting.hexToDecLE(MyValuesLR45.ucTemperature, 1, false, false);
			// U7, U24 and the BLE supply pass 10 as the second argument. The monitoring table
			// appends " V" to the first two.
			MyValuesLR45.uiU7 								   = MyFormatting.hexToDecLE(MyValuesLR45.uiU7, 10, false, false);
			MyValuesLR45.uiU24 								   = MyFormatting.hexToDecLE(MyValuesLR45.uiU24, 10, false, false);

			MyValuesLR45.ucBLE_State =  MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_State, 1, false, false);
			if(MyValuesLR45.ucBLE_State.contentEquals("1")) MyValuesLR45.ucBLE_StateString = "Stopped";
			if(MyValuesLR45.ucBLE_State.contentEquals("2")) MyValuesLR45.ucBLE_StateString = "Started";
			if(MyValuesLR45.ucBLE_State.contentEquals("3")) MyValuesLR45.ucBLE_StateString = "Connected";
			
			MyValuesLR45.scBLE_RSSI           		   = MyFormatting.hexToDecLE(MyValuesLR45.scBLE_RSSI, 1, true, false);
			MyValuesLR45.ucBLE_Supply  = MyFormatting.hexToDecLE(MyValuesLR45.ucBLE_Supply, 10, false, false);
			MyValuesLR45.scBLE_Temperature        					   = MyFormatting.hexToDecLE(MyValuesLR45.scBLE_Temperature, 1, true, false);
			MyValuesLR45.ucX407_ID = MyFormatting.hexToDecLE(MyValuesLR45.ucX407_ID, 1, false, false);
			
			// Decoded IDs 0 to 7 get names. 153 is the only value outside that range with a label,
			// "(not plugged)". Any other ID leaves the Output row of the ident table unchanged.
			if(MyValuesLR45.ucX407_ID.contentEquals("0")) MyValuesLR45.ucX407_IDString = "Single Output";
			if(MyValuesLR45.ucX407_ID.contentEquals("1")) MyValuesLR45.ucX407_IDString = "XM51";
			if(MyValuesLR45.ucX407_ID.contentEquals("2")) MyValuesLR45.ucX407_IDString = "XM53";
			if(MyValuesLR45.ucX407_ID.contentEquals("3")) MyValuesLR45.ucX407_IDString = "XM55";
			if(MyValuesLR45.ucX407_ID.contentEquals("4")) MyValuesLR45.ucX407_IDString = "XM56";
			if(MyValuesLR45.ucX407_ID.contentEquals("5")) MyValuesLR45.ucX407_IDString = "XM69";
			if(MyValuesLR45.ucX407_ID.contentEquals("6")) MyValuesLR45.ucX407_IDString = "XM1reserve";
			if(MyValuesLR45.ucX407_ID.contentEquals("7")) MyValuesLR45.ucX407_IDString = "XM2reserve";
			
			if(MyValuesLR45.ucX407_ID.contentEquals("153")) MyValuesLR45.ucX407_IDString = "(not plugged)";
			
			}
			}
		}
		
	/**
	 * The row count comes from the label list. updateIdentTable must therefore supply exactly
	 * these four values in the same order, or values land in the wrong rows.
	 */
	public static void createIdentTable(TableLayout fixTableLayout, Activity activity, int columns) {
	    Vector<String> mainNames = new Vector<>();
	    mainNames.add("Device");
	    mainNames.add("Diplexer 1");
	    mainNames.add("Diplexer 2");
	    mainNames.add("Output");
	    
	    MyTables.buildTable(mainNames, fixTableLayout, activity, mainNames.size(), columns);
	}
	
	/**
	 * Device comes from the datafix message and the other three rows from datavar, so the table is
	 * complete only after both kinds have been parsed.
	 */
	public void updateIdentTable(TableLayout table, Activity activity, int textSize)
	{
		Vector<String> values = new Vector<String>();
		values.add(MyValuesLR45.DeviceType);
		values.add(MyValuesLR45.ucDiplexer1String);
		values.add(MyValuesLR45.ucDiplexer2String);
		values.add(MyValuesLR45.ucX407_IDString);
	
		MyTables.updateFixTable(values, table, activity, 2);
	}
	

		// SYSTEM TABLE //
		public static void createSystemTable(TableLayout fixTableLayout, Activity activity, int columns) {
		    // Four label rows. updateSystemTable fills them in this order: software, hardware and
		    // BLE version from datafix, then the app version.
		    Vector<String> mainNames = new Vector<>();
		    mainNames.add("Software Ver.");
		    mainNames.add("Hardware Ver.");
		    mainNames.add("BLE Ver.");
		    mainNames.add("App Ver.");

		    MyTables.buildTable(mainNames, fixTableLayout, activity, mainNames.size(), columns);
		}
		
		public void updateSystemTable(TableLayout table, Activity activity, int textSize)
		{
			Vector<String> values = new Vector<String>();
			values.add(MyValuesLR45.SW_Version);
			values.add(MyValuesLR45.HW_Version);
			values.add(MyValuesLR45.BLE_Version);
			// The app version is a constant rather than a device value, so this row is filled even
			// before any datafix message arrives.
			values.add(MyConstants.appVersion_LR_VX);

			MyTables.updateFixTable(values, table, activity, 2);
	
		}
		
		
	
		// CONTROL TAB //
		// Downstream
		
		public void updateDownstreamTab1(Activity activity) {
			
			// The loading dialog is hidden before any view is written. Any device type containing
			// "45" gets only the RF level offset view written, so the power, ALC and attenuator
			// views keep their earlier text. Other types get all four channel-1 views.
			DataTransfer.hideLoadingDialog();

			
			if(MyValuesLR45.DeviceType.contains("45"))
			{
				LR45_02_03_DOWNSTREAM.valRfLvlOff.setText(""+MyValuesLR45.ucRecRFLevelOffset1+" dB");
			}
			else
			{
				LR45_02_03_DOWNSTREAM.valRecPow.setText(""+MyValuesLR45.siRecPowerdBm1+" dBm");
				LR45_02_03_DOWNSTREAM.valALC.setText(MyValuesLR45.ucRecALCMode1String);
				LR45_02_03_DOWNSTREAM.valRfLvlOff.setText(""+MyValuesLR45.ucRecRFLevelOffset1+" dB");
				LR45_02_03_DOWNSTREAM.valRecAtt.setText(""+MyValuesLR45.ucRecAttenuator1+" dB");
				
				// ALC is shown green only when its label contains "ON". "OFF", "n/a" and a
				// still-unset label all turn it red.
				if (MyValuesLR45.ucRecALCMode1String.contains("ON")) {
					LR45_02_03_DOWNSTREAM.valALC.setTextColor(MyConstants.DARK_GREEN);
				} else {
					LR45_02_03_DOWNSTREAM.valALC.setTextColor(MyConstants.DARK_RED);
				}
			}

			
		}
		
		
		/**
		 * Unlike tab 1, this has no device-type branch. It always writes all four views, from the
		 * channel-2 fields.
		 */
		public void updateDownstreamTab2(Activity activity) {
			
			DataTransfer.hideLoadingDialog();

			LR45_02_03_DOWNSTREAM.valRecPow.setText(""+MyValuesLR45.siRecPowerdBm2+" dBm");
			LR45_02_03_DOWNSTREAM.valALC.setText(MyValuesLR45.ucRecALCMode2String);
			LR45_02_03_DOWNSTREAM.valRfLvlOff.setText(""+MyValuesLR45.ucRecRFLevelOffset2+" dB");
			LR45_02_03_DOWNSTREAM.valRecAtt.setText(""+MyValuesLR45.ucRecAttenuator2+" dB");
			
			if (MyValuesLR45.ucRecALCMode2String.contains("ON")) {
				LR45_02_03_DOWNSTREAM.valALC.setTextColor(MyConstants.DARK_GREEN);
			} else {
				LR45_02_03_DOWNSTREAM.valALC.setTextColor(MyConstants.DARK_RED);
			}
		}
		
		/**
		 * Only the first of the three downstream attenuation and slope values is shown. The second
		 * and third are parsed but not read here.
		 */
		public void updateDownstreamCommonTab(Activity activity) {

			DataTransfer.hideLoadingDialog();
			
			LR45_04_DOWNSTREAM_COMMON.valRfAtt.setText(""+MyValuesLR45.ucDSAtt1+" dB");
			LR45_04_DOWNSTREAM_COMMON.valRfSlope.setText(""+MyValuesLR45.ucDSSlope1+" dB");
		}
		
		
		// Upstream
		
		public void updateUpstreamTab1(Activity activity) {

			// The ICS label is shown with " dB", so a decoded ICS of 2 appears as "-6 dB". For a
			// type containing "45" only the attenuation view is written; otherwise only the OMI
			// view is, as a percentage.
			DataTransfer.hideLoadingDialog();
			
			LR45_05_06_UPSTREAM.valICS.setText(""+MyValuesLR45.ucTraICS1String+" dB");
	
			if(MyValuesLR45.DeviceType.contains("45"))
			{
				LR45_05_06_UPSTREAM.valAtt.setText(""+MyValuesLR45.ucUSAtt1+" dB");
			}
			else
			{
				LR45_05_06_UPSTREAM.valOMI.setText(""+MyValuesLR45.ucTraOMI1+" %");
			}
			
			LR45_05_06_UPSTREAM.valUsFilter.setText(MyValuesLR45.ucTraFilter1String);
			
			// The filter is green when its label contains "ON" and red otherwise, including before
			// any datavar message has set it.
			if (MyValuesLR45.ucTraFilter1String.contains("ON")) {
				LR45_05_06_UPSTREAM.valUsFilter.setTextColor(MyConstants.DARK_GREEN);
			} else {
				LR45_05_06_UPSTREAM.valUsFilter.setTextColor(MyConstants.DARK_RED);
			}
			
		}
		
		/**
		 * Mirrors updateUpstreamTab1 with the channel-2 ICS, attenuation, OMI and filter fields,
		 * and the same device-type branch.
		 */
		public void updateUpstreamTab2(Activity activity) {
		
			DataTransfer.hideLoadingDialog();
			
			LR45_05_06_UPSTREAM.valICS.setText(""+MyValuesLR45.ucTraICS2String+" dB");
	
			if(MyValuesLR45.DeviceType.contains("45"))
			{
				LR45_05_06_UPSTREAM.valAtt.setText(""+MyValuesLR45.ucUSAtt2+" dB");
			}
			else
			{
				LR45_05_06_UPSTREAM.valOMI.setText(""+MyValuesLR45.ucTraOMI2+" %");
			}
				
			
			LR45_05_06_UPSTREAM.valUsFilter.setText(MyValuesLR45.ucTraFilter2String);
			
			if (MyValuesLR45.ucTraFilter2String.contains("ON")) {
				LR45_05_06_UPSTREAM.valUsFilter.setTextColor(MyConstants.DARK_GREEN);
			} else {
				LR45_05_06_UPSTREAM.valUsFilter.setTextColor(MyConstants.DARK_RED);
			}
			
		}

		// MONITORING TABLE //
		
		public static void createMonitoringTable(TableLayout fixTableLayout, Activity activity, int columns) {
		    // Three label rows. updateMonitoringTable must add its values in the same order.
		    Vector<String> mainNames = new Vector<>();
		    mainNames.add("Supply Voltage (Primary)");
		    mainNames.add("Supply Voltage (Secondary)");
		    mainNames.add("Temperature");
		    MyTables.buildTable(mainNames, fixTableLayout, activity, mainNames.size(), columns);
		}
		
		public void updateMonitoringTable(TableLayout table, Activity activity, int textSize)
		{
			Vector<String> values = new Vector<String>();
			
				// The primary supply row takes uiU24 and the secondary row takes uiU7, so the
				// value order here is what pairs each voltage with its label.
				values.add(""+MyValuesLR45.uiU24+" V");
				values.add(""+MyValuesLR45.uiU7+" V");
				values.add(""+MyValuesLR45.ucTemperature+" ℃");

			
	
			MyTables.updateFixTable(values, table, activity, 2);
	
		}
		
		// ALSC TABLE //
		
		public static void createAscTable(TableLayout fixTableLayout, Activity activity, int columns) {
		    // Builds fourteen label rows. The row count follows the list, so adding or removing a
		    // label changes the table size.
		    Vector<String> mainNames = new Vector<>();
		    mainNames.add("ALSC Mode/rw");
		    mainNames.add("Frequency 1/rw");
		    mainNames.add("Frequency 2/rw");
		    mainNames.add("Level 1");
		    mainNames.add("Level 2");
		    mainNames.add("Type 1/rw");
		    mainNames.add("Type 2/rw");
		    mainNames.add("Normalization/rw");
		    mainNames.add("Ref Level 1");
		    mainNames.add("Ref Level 2");
		    mainNames.add("Level 1 Dev");
		    mainNames.add("Level 2 Dev");
		    mainNames.add("Input Att. Dev");
		    mainNames.add("Input Eq. Dev");		    
		    MyTables.buildTable(mainNames, fixTableLayout, activity, mainNames.size(), columns);
		}
		
		public void updateAscTable(TableLayout table, Activity activity, int textSize)
		{
			Vector<String> values = new Vector<String>();

			MyTables.updateFixTable(values, table, activity, 2);
	
		}

		// BLUETOOTH TABLE //
		
		public static void createBluetoothTable(TableLayout fixTableLayout, Activity activity, int columns) {
		    // Six label rows, matched by position with the values added in updateBluetoothTable.
		    Vector<String> mainNames = new Vector<>();
		    mainNames.add("Mode");
		    mainNames.add("Timeout/rw");
		    mainNames.add("ID");
		    mainNames.add("Bondmanager");
		    mainNames.add("Key/rw");
		    mainNames.add("BLE RSSI");
		    MyTables.buildTable(mainNames, fixTableLayout, activity, mainNames.size(), columns);
		    
		}

		public void updateBluetoothTable(TableLayout table, Activity activity, int textSize)
		{
			Vector<String> values = new Vector<String>();
			
			// The ID row shows the formatted static address from the datafix message, while mode,
			// timeout, bond manager, key and RSSI come from datavar. The timeout gets " min" and
			// the RSSI " dBm".
			values.add(MyValuesLR45.ucBLE_ModeString);
			values.add(""+MyValuesLR45.ucBLE_TimeOut_Minute+" min");
			values.add(MyValuesLR45.BLE_StaticAddr);
			values.add(MyValuesLR45.ucBLE_BondManagerString);
			values.add(MyValuesLR45.ucBLE_PassKey);
			values.add(""+MyValuesLR45.scBLE_RSSI+" dBm");
		
			MyTables.updateFixTable(values, table, activity, 2);
	
		}
}
